/*
 * Replaces the inherited id table with fixed entries that map packet ids onto the handler ids
 * registered in GameSetup; several packet ids share one handler id.
 */
package app.zentalio.mini;

import northern.captain.seabattle.Game;
import northern.captain.seabattle.protocol.PacketTable;

public final class PacketIdMap extends PacketTable {

    public PacketIdMap(Game game) {
        super(game);
        // Clearing first drops whatever the PacketTable constructor put in, so only these fourteen
        // entries remain.
        this.idMap.clear();
        this.idMap.put(17929, 71);
        this.idMap.put(18177, 73);
        this.idMap.put(18178, 74);
        this.idMap.put(18180, 79);
        this.idMap.put(18182, 79);
        this.idMap.put(18188, 71);
        this.idMap.put(18693, 74);
        this.idMap.put(18700, 73);
        this.idMap.put(18694, 71);
        this.idMap.put(18704, 71);
        this.idMap.put(18961, 73);
        this.idMap.put(18956, 74);
        this.idMap.put(18946, 74);
        this.idMap.put(18953, 71);
    }
}
