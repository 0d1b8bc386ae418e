/*
 * Callback that draws ImGui content, given the current ImGuiIO state.
 */
package me.sellarix.api.imgui;

import imgui.ImGuiIO;

public interface ImGuiRenderInterface {
    void render(ImGuiIO io);
}
