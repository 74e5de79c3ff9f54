package app.ads;

/**
 * Stand-in for the project's hidden string table: it decodes nothing and holds no text.
 * Each entry is a placeholder made from its index alone (its digits), so entries stay apart.
 */
class StringTable {
    static final int twentyNineIndex = 29;
    static final int thirtyIndex = 30;
    static final int thirtyOneIndex = 31;
    static final int thirtyTwoIndex = 32;
    static final int thirtyThreeIndex = 33;
    static final int thirtyFourIndex = 34;
    static final int thirtyFiveIndex = 35;
    static final int thirtySixIndex = 36;
    static final int thirtySevenIndex = 37;
    static final int thirtyEightIndex = 38;
    static final int thirtyNineIndex = 39;
    static final int fortyIndex = 40;
    static final int fortyOneIndex = 41;
    static final int fortyTwoIndex = 42;
    static final int fortyThreeIndex = 43;
    static final int fortyFourIndex = 44;

    static String decodeString(int index) {
        return Integer.toString(index);
    }
}
