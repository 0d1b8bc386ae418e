/*
 * Extends a module with an ordered list of typed settings and saves or loads their values as one
 * JSON object keyed by setting name. Each addSetting overload builds one setting type, appends it
 * and returns it so the caller can keep a reference. toConfig and fromConfig walk that list with
 * the same chain of type checks, so a type missing from the chain is neither saved nor loaded. A
 * saved file only round-trips while setting names stay unique and unchanged.
 */
package me.sellarix.api.module;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.sellarix.api.config.ConfigException;
import me.sellarix.api.config.IConfig;
import me.sellarix.api.config.setting.BindSetting;
import me.sellarix.api.config.setting.BooleanSetting;
import me.sellarix.api.config.setting.ColorSetting;
import me.sellarix.api.config.setting.EnumSetting;
import me.sellarix.api.config.setting.FloatSetting;
import me.sellarix.api.config.setting.IntSetting;
import me.sellarix.api.config.setting.Setting;
import me.sellarix.api.config.setting.StringSetting;

public class ConfigModuleBase extends AbstractModule implements IConfig {

    /**
     * Kept in insertion order, which is the order settings are drawn and serialized; nothing stops
     * two settings from sharing a name.
     */
    protected List<Setting> settings = new ArrayList<>();

    public ConfigModuleBase() {

    }

    public ConfigModuleBase(String name, String description) {
        super(name, description);
    }

    public IntSetting addSetting(String name, int defaultValue, int min, int max, int step) {
        IntSetting val = new IntSetting(name, defaultValue, min, max, step);
        settings.add(val);
        return val;
    }

    public FloatSetting addSetting(String name, float defaultValue, float min, float max, float step) {
        FloatSetting val = new FloatSetting(name, defaultValue, min, max, step);
        settings.add(val);
        return val;
    }

    public BooleanSetting addSetting(String name, boolean defaultValue) {
        BooleanSetting val = new BooleanSetting(name, defaultValue);
        settings.add(val);
        return val;
    }

    public StringSetting addSetting(String name, String defaultValue) {
        StringSetting val = new StringSetting(name, defaultValue);
        settings.add(val);
        return val;
    }

    /**
     * A name plus a single int resolves to this overload, so it creates a bind setting holding
     * that key, not an integer setting.
     */
    public BindSetting addSetting(String name, int key) {
        BindSetting val = new BindSetting(name, key);
        settings.add(val);
        return val;
    }

    public ColorSetting addSetting(String name, Color color) {
        ColorSetting val = new ColorSetting(name, color);
        settings.add(val);
        return val;
    }
    public <E extends Enum<E>> EnumSetting<E> addSetting(String name, E defaultValue){
        EnumSetting<E> val = new EnumSetting<>(name, defaultValue);
        settings.add(val);
        return val;
    }

    /**
     * The overloads below match those above but also pass a BooleanSupplier into the setting's
     * constructor.
     */
    public IntSetting addSetting(String name, int defaultValue, int min, int max, int step, BooleanSupplier condition) {
        IntSetting val = new IntSetting(name, defaultValue, min, max, step, condition);
        settings.add(val);
        return val;
    }

    public FloatSetting addSetting(String name, float defaultValue, float min, float max, float step, BooleanSupplier condition) {
        FloatSetting val = new FloatSetting(name, defaultValue, min, max, step, condition);
        settings.add(val);
        return val;
    }

    public BooleanSetting addSetting(String name, boolean defaultValue, BooleanSupplier condition) {
        BooleanSetting val = new BooleanSetting(name, defaultValue, condition);
        settings.add(val);
        return val;
    }

    public StringSetting addSetting(String name, String defaultValue, BooleanSupplier condition) {
        StringSetting val = new StringSetting(name, defaultValue, condition);
        settings.add(val);
        return val;
    }

    public BindSetting addSetting(String name, int key, BooleanSupplier condition) {
        BindSetting val = new BindSetting(name, key, condition);
        settings.add(val);
        return val;
    }

    public ColorSetting addSetting(String name, Color color, BooleanSupplier condition) {
        ColorSetting val = new ColorSetting(name, color, condition);
        settings.add(val);
        return val;
    }

    public <E extends Enum<E>> EnumSetting<E> addSetting(String name, E defaultValue, BooleanSupplier condition){
        EnumSetting<E> val = new EnumSetting<>(name, defaultValue, condition);
        settings.add(val);
        return val;
    }

    /**
     * Returns the live list rather than a copy, so anything added or removed through it changes
     * what is drawn and saved.
     */
    public List<Setting> getSettings() {
        return settings;
    }

    @Override
    public String getConfigName() {
        return this.getName();
    }

    @Override
    public JsonElement toConfig() {
        JsonObject config = new JsonObject();

        // The module name is written first; a setting literally named "name" would replace it,
        // since JsonObject keeps one value per key and a later add overwrites it.
        config.addProperty("name", this.getName());

        for (Setting val : settings) {
            if (val instanceof IntSetting) {
                config.addProperty(val.getName(), ((IntSetting) val).getValue().getRawValue());
            } else if (val instanceof FloatSetting) {
                config.addProperty(val.getName(), ((FloatSetting) val).getValue().getRawValue());
            } else if (val instanceof BooleanSetting) {
                config.addProperty(val.getName(), ((BooleanSetting) val).getValue().getRawValue());
            } else if (val instanceof StringSetting) {
                config.addProperty(val.getName(), ((StringSetting) val).getValue().getRawValue());
            } else if (val instanceof BindSetting) {
                config.addProperty(val.getName(), ((BindSetting) val).getKey().getRawValue());
            } else if (val instanceof EnumSetting) {
                // Enums are saved by constant name, e.g. Page1, and read back through setCurrent
                // with that string.
                config.addProperty(val.getName(), ((EnumSetting<?>) val).getValue().name());
            } else if (val instanceof ColorSetting) {
                // Colors become a nested object; array slots 0 to 3 map to red, green, blue and
                // alpha, and loading reads them back into the same slots.
                JsonObject color = new JsonObject();
                color.addProperty("red", ((ColorSetting) val).getValue().getValue()[0]);
                color.addProperty("green", ((ColorSetting) val).getValue().getValue()[1]);
                color.addProperty("blue", ((ColorSetting) val).getValue().getValue()[2]);
                color.addProperty("alpha", ((ColorSetting) val).getValue().getValue()[3]);
                config.add(val.getName(), color);
            }
        }

        return config;
    }

    @Override
    public void fromConfig(JsonElement config) throws ConfigException {
        // Only a JSON object is accepted; arrays, primitives and JSON null are rejected with
        // ConfigException before any setting changes.
        if (!config.isJsonObject()) {
            throw new ConfigException("Config must be a JSON object");
        }

        JsonObject configObject = config.getAsJsonObject();
        // Driven by the settings, not the JSON: unknown keys, including "name", are ignored,
        // absent keys leave values as they are, and values applied before a failure stay applied.
        for (Setting setting : settings) {
            String settingName = setting.getName();
            if (configObject.has(settingName)) {
                JsonElement element = configObject.get(settingName);

                // Gson's getAs calls throw their own unchecked exceptions on a value of the wrong
                // kind, for example a number field holding text, and those escape as-is rather
                // than as ConfigException.
                if (setting instanceof IntSetting) {
                    ((IntSetting) setting).getValue().setValue(element.getAsInt());
                } else if (setting instanceof FloatSetting) {
                    ((FloatSetting) setting).getValue().setValue(element.getAsFloat());
                } else if (setting instanceof BooleanSetting) {
                    ((BooleanSetting) setting).getValue().setValue(element.getAsBoolean());
                } else if (setting instanceof StringSetting) {
                    ((StringSetting) setting).getValue().setValue(element.getAsString());
                } else if (setting instanceof BindSetting) {
                    ((BindSetting) setting).getKey().setValue(element.getAsInt());
                } else if (setting instanceof EnumSetting) {
                    ((EnumSetting<?>) setting).setCurrent(element.getAsString());
                } else if (setting instanceof ColorSetting) {
                    if (element.isJsonObject()) {
                        JsonObject colorObject = element.getAsJsonObject();
                        float[] colorValues = new float[4];
                        // getAsJsonPrimitive returns null for a missing channel, so an incomplete
                        // color object fails with a NullPointerException; the array is only stored
                        // once all four channels are read.
                        colorValues[0] = colorObject.getAsJsonPrimitive("red").getAsFloat();
                        colorValues[1] = colorObject.getAsJsonPrimitive("green").getAsFloat();
                        colorValues[2] = colorObject.getAsJsonPrimitive("blue").getAsFloat();
                        colorValues[3] = colorObject.getAsJsonPrimitive("alpha").getAsFloat();
                        ((ColorSetting) setting).getValue().setValue(colorValues);
                    } else {
                        // Unlike the other types, a color given in the wrong shape is reported as
                        // ConfigException.
                        throw new ConfigException("ColorSetting must be a JSON object");
                    }
                }
            }
        }
    }
}
