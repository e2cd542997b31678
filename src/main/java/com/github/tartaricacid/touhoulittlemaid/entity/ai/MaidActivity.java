package com.github.tartaricacid.touhoulittlemaid.entity.ai;

/** What the maid's schedule asks of her at the current time of day. */
public enum MaidActivity {
    WORK,
    REST
}
