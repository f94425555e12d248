package app.media;

import app.platform.BasePlayerFactory;

import app.player.FallbackPlayer;

import app.player.Player;

import app.playerimpl.assignEntry;

/**
 * Returns a new player on every call, chosen by platform version.
 */
public class PlayerFactory extends BasePlayerFactory {
    @Override
    public final Player createPlayer() {
        // An unknown version or 34 and above use the newer implementation
        Integer version = PlatformVersion.value;
        // Only a known version below 34 gets FallbackPlayer.
        if (version == null || version.intValue() >= 34) {
            return new assignEntry();
        }
        return new FallbackPlayer();
    }
}
