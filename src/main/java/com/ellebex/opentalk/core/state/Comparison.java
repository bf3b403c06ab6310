package com.ellebex.opentalk.core.state;

/**
 * Declaration order fixes the ordinals: GT is 0, EQ is 1 and LT is 2.
 */
public enum Comparison {
    GT, // greater-than
    EQ, // equal-with
    LT, // less-than
}
