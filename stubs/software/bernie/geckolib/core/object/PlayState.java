// GeckoLib stand-in for abadimod.
package software.bernie.geckolib.core.object;

public enum PlayState { CONTINUE, STOP }
