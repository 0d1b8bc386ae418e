/*
 * Feeds made-up mouse and key events into ImGui's IO between frames, then checks the setting
 * objects the widgets changed. The ImGui context is static and built only once, so ImGui state
 * carries over from test to test, while each test gets a fresh module and window. Tests are
 * skipped, not failed, on machines that are not x86-64.
 */
package me.sellarix.api.imgui.virtualui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import imgui.ImGui;
import imgui.ImGuiIO;
import imgui.flag.ImGuiKey;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import me.sellarix.api.config.setting.BindSetting;
import me.sellarix.api.config.setting.BooleanSetting;
import me.sellarix.api.module.ConfigModuleBase;

/**
 * Headless ImGui frames: a context with a display size and a built font atlas, no window or GL.
 * The settings window is placed at the origin with a fixed size, so its first widget starts at
 * (8, 27) with the default style and font.
 */
class SettingWindowTest {

    /**
     * Written out as a number so that no GLFW natives are loaded.
     */
    static final int GLFW_KEY_A = 65;

    static ImGuiIO io;

    final ConfigModuleBase module = new ConfigModuleBase("Test", "");
    final SettingWindow window = new SettingWindow();

    @BeforeEach
    void showModule() {
        assumeTrue(List.of("amd64", "x86_64").contains(System.getProperty("os.arch")), "imgui-java's natives are x86-64 only");
        if (io == null) {
            ImGui.createContext();
            io = ImGui.getIO();
            // With no ini file name, ImGui keeps window settings in memory and writes no file.
            io.setIniFilename(null);
            io.setDisplaySize(800, 600);
            // The font atlas must be built before the first newFrame, or ImGui stops on an
            // assertion.
            io.getFonts().build();
        }
        window.setModule(module);
    }

    private void frame(Runnable input) {
        input.run();
        // ImGui requires a positive delta time on every frame.
        io.setDeltaTime(1 / 60f);
        ImGui.newFrame();
        // The fixed position and size keep the first widget at the coordinates the clicks below
        // are aimed at.
        ImGui.setNextWindowPos(0, 0);
        ImGui.setNextWindowSize(400, 300);
        window.render(io);
        ImGui.render();
    }

    // ImGui hides a new window in its first frame, so the mouse moves in a second one.
    private void click(float x, float y, int button) {
        frame(() -> { });
        frame(() -> io.addMousePosEvent(x, y));
        frame(() -> io.addMouseButtonEvent(button, true));
        frame(() -> io.addMouseButtonEvent(button, false));
    }

    @Test
    void clickingACheckboxFlipsTheSetting() {
        BooleanSetting active = module.addSetting("Active", false);
        // The checkbox square starts at (8, 27), so (17, 36) lands inside it.
        click(17, 36, 0);
        assertTrue(active.getValue().getRawValue());
    }

    @Test
    void bindKeyListensThenStoresAHeldKey() {
        BindSetting bind = module.addSetting("Bind", 0);
        // "Key: " and the key's name, then the button on the same line.
        click(8 + 7 * ("Key: " + ImGui.getKeyName(0)).length() + 8 + 30, 36, 0);
        assertTrue(bind.getListening().getRawValue());

        frame(() -> {
            io.addKeyEvent(ImGuiKey.A, true);
            // The native code 65 comes with ImGui's own key, and the assertion below expects 65 to
            // be stored.
            io.setKeyEventNativeData(ImGuiKey.A, GLFW_KEY_A, 38);
        });
        // The key is pressed in one frame and released in the next before the checks.
        frame(() -> io.addKeyEvent(ImGuiKey.A, false));
        assertEquals(GLFW_KEY_A, bind.getKey().getRawValue());
        assertFalse(bind.getListening().getRawValue());
    }

    @Test
    void whileListeningARightClickKeepsTheKeyAndAMiddleClickStoresTwo() {
        BindSetting bind = module.addSetting("Bind", GLFW_KEY_A);
        bind.setListening(true);
        // (700, 500) is outside the 400 by 300 window, so no widget takes the click; button 1 is
        // the right button.
        click(700, 500, 1);
        assertEquals(GLFW_KEY_A, bind.getKey().getRawValue());
        assertFalse(bind.getListening().getRawValue());

        bind.setListening(true);
        // Button 2 is the middle button, and its index is stored as the key.
        click(700, 500, 2);
        assertEquals(2, bind.getKey().getRawValue());
        assertFalse(bind.getListening().getRawValue());
    }

    @Test
    void noModuleDrawsNothing() {
        module.addSetting("Active", false);
        window.setModule(null);
        frame(() -> { });
        // With no module the window submits nothing, so the frame has no draw lists.
        assertEquals(0, ImGui.getDrawData().getCmdListsCount());
    }

    @Test
    void consoleWindowOpensWithItsTitle() {
        window.setModule(null);
        // Two frames, because a new window is hidden in its first frame.
        for (int i = 0; i < 2; i++) {
            ImGui.newFrame();
            new ConsoleWindow("Console").onRender(io);
            new ConsoleWindow("").onRender(io);
            ImGui.render();
        }
        // One draw list per console window, and none from the settings window, which has no
        // module.
        assertEquals(2, ImGui.getDrawData().getCmdListsCount());
        String windows = ImGui.saveIniSettingsToMemory();
        // The console titled with an empty string is expected under the name ##, found in the
        // settings text ImGui keeps in memory.
        assertTrue(windows.contains("[Window][Console]") && windows.contains("[Window][##]"), windows);
    }
}
