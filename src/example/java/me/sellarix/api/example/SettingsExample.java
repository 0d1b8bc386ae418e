/*
 * Builds one config module with a setting of each kind and registers it with a module manager. The
 * settings window is given the module found by name in that manager. It then opens a GLFW window
 * with a current GL context and runs the ImGui frame loop until the window is asked to close.
 * After the loop it prints the same module's config, so the output is read from the object the
 * window showed.
 */
package me.sellarix.api.example;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_R;
import static org.lwjgl.glfw.GLFW.glfwCreateWindow;
import static org.lwjgl.glfw.GLFW.glfwInit;
import static org.lwjgl.glfw.GLFW.glfwMakeContextCurrent;
import static org.lwjgl.glfw.GLFW.glfwPollEvents;
import static org.lwjgl.glfw.GLFW.glfwSwapBuffers;
import static org.lwjgl.glfw.GLFW.glfwSwapInterval;
import static org.lwjgl.glfw.GLFW.glfwTerminate;
import static org.lwjgl.glfw.GLFW.glfwWindowShouldClose;
import static org.lwjgl.opengl.GL11.GL_COLOR_BUFFER_BIT;
import static org.lwjgl.opengl.GL11.glClear;
import static org.lwjgl.system.MemoryUtil.NULL;

import imgui.ImGui;
import imgui.flag.ImGuiCond;
import imgui.gl3.ImGuiImplGl3;
import imgui.glfw.ImGuiImplGlfw;

import java.awt.Color;

import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;

import me.sellarix.api.config.setting.BooleanSetting;
import me.sellarix.api.imgui.virtualui.ConsoleWindow;
import me.sellarix.api.imgui.virtualui.SettingWindow;
import me.sellarix.api.module.ConfigModuleBase;
import me.sellarix.api.module.DefaultModuleManager;

/**
 * The library's example. It does a host's part: a GLFW window with an ImGui context and
 * imgui-java's backends, rendering a SettingWindow and a ConsoleWindow each frame. When the window
 * is closed it prints the module's config.
 */
public class SettingsExample {

    /**
     * Its constant names are the choices the Mode setting offers, and Legit is the starting
     * choice.
     */
    enum Mode { Legit, Blatant }

    public static void main(String[] args) {
        ConfigModuleBase module = new ConfigModuleBase("Example", "One setting of each type");
        // Kept in a variable because the Delay setting's visibility reads it.
        BooleanSetting advanced = module.addSetting("Advanced", false);
        module.addSetting("Range", 4, 1, 8, 1);
        module.addSetting("Speed", 1.5f, 0f, 5f, 0.1f);
        module.addSetting("Prefix", ".");
        module.addSetting("Bind", GLFW_KEY_R);
        // Colours are held as red, green, blue and alpha floats from 0 to 1, so cyan starts as 0,
        // 1, 1, 1.
        module.addSetting("Color", Color.CYAN);
        module.addSetting("Mode", Mode.Legit);
        // The supplier is asked on each visibility check, so Delay appears only while Advanced is
        // ticked.
        module.addSetting("Delay", 50, 0, 500, 10, () -> advanced.getValue().getRawValue());

        DefaultModuleManager manager = new DefaultModuleManager();
        manager.addModule(module);
        SettingWindow settingWindow = new SettingWindow();
        // The lookup matches the exact name "Example"; a null result would leave the settings
        // window drawing nothing.
        settingWindow.setModule(manager.getModuleByName("Example"));
        ConsoleWindow console = new ConsoleWindow("Console");

        // Set before glfwInit so that errors raised during start-up are printed to stderr as well.
        GLFWErrorCallback.createPrint(System.err).set();
        if (!glfwInit()) throw new IllegalStateException("GLFW cannot start: is there a display?");
        long window = glfwCreateWindow(900, 600, "me.sellarix.api example", NULL, NULL);
        glfwMakeContextCurrent(window);
        // An interval of 1 makes each buffer swap wait for one display refresh, which caps the
        // loop at the display's rate.
        glfwSwapInterval(1);
        // Needs the context made current two lines above; GL calls made before this have no
        // function pointers to use.
        GL.createCapabilities();

        // The ImGui context must exist before either backend is initialised.
        ImGui.createContext();
        ImGuiImplGlfw glfw = new ImGuiImplGlfw();
        ImGuiImplGl3 gl3 = new ImGuiImplGl3();
        // Passing true lets the GLFW backend install its own input callbacks on the window, so
        // polled events reach ImGui.
        glfw.init(window, true);
        gl3.init();

        while (!glfwWindowShouldClose(window)) {
            glfwPollEvents();
            glClear(GL_COLOR_BUFFER_BIT);
            // Both backends start their frame before ImGui.newFrame, which reads the display size
            // and input they have just set.
            gl3.newFrame();
            glfw.newFrame();
            ImGui.newFrame();
            settingWindow.render(ImGui.getIO());
            // Beside the settings window, which ImGui opens at its default place.
            ImGui.setNextWindowPos(320, 60, ImGuiCond.Once);
            console.onRender(ImGui.getIO());
            // ImGui.render only finishes the draw lists; the GL3 backend then draws them into the
            // back buffer, and the swap shows that buffer.
            ImGui.render();
            gl3.renderDrawData(ImGui.getDrawData());
            glfwSwapBuffers(window);
        }

        // The config comes out as JSON holding each setting's current value.
        System.out.println(module.toConfig());
        glfwTerminate();
    }
}
