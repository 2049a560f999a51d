// Stand-in for the host's Darts (sniper) library: a module's generated factory registers its @DartsRegister implementations.
package com.yy.android.sniper.api.darts;

public interface DartsFactory {
    /** Puts each implementation into the registry under its dependent interface. */
    void registerAll();
}
