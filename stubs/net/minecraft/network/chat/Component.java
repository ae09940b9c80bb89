// Minecraft stand-in for abadimod.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

public class Component {
    private final String text;

    protected Component(String text) { this.text = text; }

    public static Component m_237113_(String text) { return new Component(text); }

    public String getString() { return text; }

    public static class Serializer {
        /**
         * Writes only text; Minecraft also writes style and siblings.
         */
        public static String m_130703_(Component component) {
            JsonObject json = new JsonObject();
            json.addProperty("text", component.text);
            return json.toString();
        }
    }
}
