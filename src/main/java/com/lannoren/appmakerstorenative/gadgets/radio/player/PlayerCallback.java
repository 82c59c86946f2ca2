/*
 * Receives the current song and artist names reported by a player.
 */
package com.lannoren.appmakerstorenative.gadgets.radio.player;

public interface PlayerCallback {
    void playerMetadata(String currentSongName, String currentArtistName);
}
