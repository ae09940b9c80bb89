// GeckoLib stand-in written for abadimod.
package software.bernie.geckolib.core.object;

public enum PlayState { CONTINUE, STOP }
