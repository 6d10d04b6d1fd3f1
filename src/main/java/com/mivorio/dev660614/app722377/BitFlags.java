package com.mivorio.dev660614.app722377;

public final class BitFlags {

    // Tests bit 0x8 of the given flags.
    public static boolean isFlagSet(final int flags) {
        // Other bits are ignored; e.g. flags 12 (0b1100) gives true, 7 gives false.
        return (flags & 8) != 0;
    }
}
