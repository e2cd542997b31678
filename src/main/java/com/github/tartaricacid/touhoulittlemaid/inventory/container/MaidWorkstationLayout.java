/*
 * Moves the 36 player slots that start at the given offset to a grid at x 88, with three main rows
 * from y 174 and the hotbar at y 232.
 */
package com.github.tartaricacid.touhoulittlemaid.inventory.container;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

final class MaidWorkstationLayout {
    static void player(final Container container, final int offset) {
        for (int i = 0; i < 36; ++i) {
            final Slot slot = (Slot) container.field_75151_b.get(offset + i);
            slot.field_75223_e = 88 + i % 9 * 18;
            slot.field_75221_f = (i < 27) ? (174 + i / 9 * 18) : 232;
        }
    }
}
