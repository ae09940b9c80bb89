// Stand-in for Minecraft 1.20.1, written for abadimod.
package net.minecraft.network.chat;

public class MutableComponent extends Component {
    MutableComponent(String text) { super(text); }
}
