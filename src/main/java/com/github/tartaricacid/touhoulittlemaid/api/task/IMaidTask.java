package com.github.tartaricacid.touhoulittlemaid.api.task;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;

/** A maid job, selected by its id and ticked on the server while she works. */
public interface IMaidTask {
    String getId();

    void tick(EntityMaid maid);

    default void onSelected(EntityMaid maid) {
    }
}
