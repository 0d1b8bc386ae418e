/*
 * Opens and immediately closes an empty ImGui window each frame; an empty title becomes "##", an
 * ImGui label with no visible text.
 */
package me.sellarix.api.imgui.virtualui;

import imgui.ImGui;
import imgui.ImGuiIO;

public class ConsoleWindow {

    private String title;

    public ConsoleWindow(String title) {
        if (title.isEmpty()) {
            title = "##";
        }
        this.title = title;
    }

    public void onRender(ImGuiIO io) {
        ImGui.begin(title);
        ImGui.end();
    }

}
