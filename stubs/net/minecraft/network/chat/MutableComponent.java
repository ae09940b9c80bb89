// Minecraft stand-in written for abadimod.
package net.minecraft.network.chat;

public class MutableComponent extends Component {
    MutableComponent(String text) { super(text); }
}
