/*
 * Draws one ImGui window with an editor widget for each visible setting of a single module. The
 * module lives in a static field, so the instance getter, setter and render() share it with every
 * other instance. draw() walks the module's setting list in order and hands each setting to the
 * draw method for its type. That method passes the setting's value holder to ImGui to edit in
 * place. The keybind editor keeps a listening flag on the setting and, across frames, binds the
 * next key or middle click it sees.
 */
package me.sellarix.api.imgui.virtualui;

import imgui.ImGui;
import imgui.ImGuiIO;
import imgui.flag.ImGuiMouseButton;

import me.sellarix.api.config.setting.BindSetting;
import me.sellarix.api.config.setting.BooleanSetting;
import me.sellarix.api.config.setting.ColorSetting;
import me.sellarix.api.config.setting.EnumSetting;
import me.sellarix.api.config.setting.FloatSetting;
import me.sellarix.api.config.setting.IntSetting;
import me.sellarix.api.config.setting.Setting;
import me.sellarix.api.config.setting.StringSetting;
import me.sellarix.api.imgui.ImGuiRenderInterface;
import me.sellarix.api.module.ConfigModuleBase;

public class SettingWindow implements ImGuiRenderInterface {
    /**
     * Static and shared by every instance; it starts as an empty unnamed module, so the window is
     * drawn even before setModule is called.
     */
    public static ConfigModuleBase module = new ConfigModuleBase();
    public static EnumSetting<Page> page;

    enum Page {
        Page1,
        Page2
    }

    public static void draw(ImGuiIO io) {
        // setModule can store null; the whole window is then skipped, with no begin/end pair
        // emitted.
        if (module == null) return;

        // ImGui keys windows by their label, so each module name gets its own saved position and
        // size; the default unnamed module yields just the prefix.
        ImGui.begin("Setting Window: " + module.getName());
        for (Setting value : module.getSettings()) {
            if (!value.isVisible()) {
                continue;
            }

            // The first matching type wins; a setting matching none of these types gets no widget.
            if (value instanceof BooleanSetting setting) {
                drawBooleanSetting(setting, io);
            } else if (value instanceof StringSetting setting) {
                drawStringSetting(setting, io);
            } else if (value instanceof ColorSetting setting) {
                drawColorSetting(setting, io);
            } else if (value instanceof IntSetting setting) {
                drawIntSetting(setting, io);
            } else if (value instanceof FloatSetting setting) {
                drawFloatSetting(setting, io);
            } else if (value instanceof EnumSetting<?> setting) {
                drawEnumSetting(setting, io);
            } else if (value instanceof BindSetting setting) {
                drawKeybindSetting(setting, io);
            }
        }
        ImGui.end();
    }

    public static void drawIntSetting(IntSetting setting, ImGuiIO io) {
        ImGui.sliderInt(setting.getName(), setting.getValue().getValue().getData(), setting.getMinValue(), setting.getMaxValue());
    }

    public static void drawFloatSetting(FloatSetting setting, ImGuiIO io) {
        ImGui.sliderFloat(setting.getName(), setting.getValue().getValue().getData(), setting.getMinValue(), setting.getMaxValue());
    }

    public static void drawBooleanSetting(BooleanSetting setting, ImGuiIO io) {
        ImGui.checkbox(setting.getName(), setting.getValue().getValue());
    }

    public static void drawEnumSetting(EnumSetting<?> setting, ImGuiIO io) {
        // combo works on a selected index, written into getCurrent's holder, with labels taken
        // from getValueStrings in that index order.
        ImGui.combo(setting.getName(), setting.getCurrent().getValue(), setting.getValueStrings());
    }

    public static void drawColorSetting(ColorSetting setting, ImGuiIO io) {
        ImGui.colorEdit4(setting.getName(), setting.getValue().getValue());
    }

    public static void drawStringSetting(StringSetting setting, ImGuiIO io) {
        ImGui.inputText(setting.getName(), setting.getValue().getValue());
    }

    public static void drawKeybindSetting(BindSetting setting, ImGuiIO io) {
        if (setting.getListening().getValue().get()) {
            ImGui.text("Key: Listening...");
        } else {
            int key = setting.getKey().getValue().get();
            // Binds reuse the middle-button constant as a key code, so that value is labelled as
            // the mouse button instead of being looked up by getKeyName.
            if(key == ImGuiMouseButton.Middle){
                ImGui.text("Key: MouseMiddle");
            }else {
                ImGui.text("Key: " + ImGui.getKeyName(key));
            }
        }
        ImGui.sameLine();
        if (ImGui.button("Bind Key")) {
            setting.setListening(true);
        }

        // Re-read after the button, so polling starts on the same frame the button is pressed.
        if (setting.getListening().getValue().get()) {
            // Scans codes 0 to 499 in ascending order and binds the first one held, so with two
            // keys down the lower code wins; the mouse checks below still run this frame.
            for (int i = 0; i < 500; i++) {
                if (ImGui.isKeyDown(i))
                {
                    setting.setKey(i);
                    setting.setListening(false);
                    break;
                }
            }

            // Middle mouse is stored as key 2, right click cancels listening
            if (ImGui.isMouseClicked(ImGuiMouseButton.Middle)) {
                setting.setKey(ImGuiMouseButton.Middle);
                setting.setListening(false);
                // Returning here skips the right-click check, so a frame with both clicks keeps
                // the middle binding.
                return;
            }

            // Right click ends listening without touching the stored key.
            if (ImGui.isMouseClicked(ImGuiMouseButton.Right)) {
                setting.setListening(false);
            }
        }
    }

    public ConfigModuleBase getModule() {
        return module;
    }

    /**
     * Writes the static field, so every instance and the static draw switch to this module.
     */
    public void setModule(ConfigModuleBase module) {
        SettingWindow.module = module;
    }

    @Override
    public void render(ImGuiIO io) {
        draw(io);
    }

}
