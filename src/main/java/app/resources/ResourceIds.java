/*
 * Holds 46 static int arrays of attribute ids, ATTR_SET_01 to ATTR_SET_46, and int constants named
 * ATTR_SET_NN_INDEX_k whose value is always k, each giving a position in the array ATTR_SET_NN. A
 * caller reads one id by indexing a set with a constant of the same set number, for example
 * ATTR_SET_07[ATTR_SET_07_INDEX_18]. The class has no methods, and all of its state is set when
 * the class is initialized. Each array is in strictly ascending numeric order, so an id's position
 * equals its rank within its set, and the constants must follow that rank.
 */
package app.resources;

/**
 * Attribute id sets, and for each set the positions of its attributes within the array.
 */
public final class ResourceIds {

   /**
    * This constant is meant for ATTR_SET_07 only: ATTR_SET_07[18] is 2130968776, counting the
    * seven smaller ids 16842804 to 16843237 as positions 0 to 6 and the larger ids from position 7
    * on. As a compile-time constant, its value is copied into every class that uses it, so a
    * changed value takes effect there only after those classes are recompiled.
    */
   public static final int ATTR_SET_07_INDEX_18 = 18;
   /**
    * ATTR_SET_12[9] is 2130969028. The same number 9 is also ATTR_SET_43_INDEX_9, which selects
    * 16843108 in ATTR_SET_43, so equal index values do not mean equal ids, and a constant picks
    * the intended id only in its own set's array.
    */
   public static final int ATTR_SET_12_INDEX_9 = 9;
   /**
    * ATTR_SET_20 has four ids, and its constants INDEX_0 to INDEX_3 cover all of them. INDEX_3 is
    * the last position and gives 2130968667; an index of 4 or more would throw
    * ArrayIndexOutOfBoundsException.
    */
   public static final int ATTR_SET_20_INDEX_3 = 3;
   public static final int ATTR_SET_26_INDEX_2 = 2;
   public static final int ATTR_SET_34_INDEX_13 = 13;
   public static final int ATTR_SET_40_INDEX_4 = 4;
   public static final int ATTR_SET_43_INDEX_9 = 9;
   /**
    * ATTR_SET_45[45] is 2130969288, the last of the consecutive run 2130969285 to 2130969288 that
    * fills positions 42 to 45.
    */
   public static final int ATTR_SET_45_INDEX_45 = 45;
   /**
    * ATTR_SET_04 holds nine ids, at positions 0 to 8. Position 1 is 2130969279, the first id after
    * 16843065, the single smaller value at position 0.
    */
   public static final int ATTR_SET_04_INDEX_1 = 1;
   public static final int ATTR_SET_07_INDEX_19 = 19;
   public static final int ATTR_SET_12_INDEX_10 = 10;
   public static final int ATTR_SET_26_INDEX_3 = 3;
   public static final int ATTR_SET_40_INDEX_5 = 5;
   public static final int ATTR_SET_43_INDEX_10 = 10;
   public static final int ATTR_SET_45_INDEX_46 = 46;
   public static final int ATTR_SET_04_INDEX_2 = 2;
   public static final int ATTR_SET_07_INDEX_20 = 20;
   public static final int ATTR_SET_12_INDEX_11 = 11;
   public static final int ATTR_SET_21_INDEX_0 = 0;
   public static final int ATTR_SET_26_INDEX_4 = 4;
   public static final int ATTR_SET_35_INDEX_0 = 0;
   public static final int ATTR_SET_40_INDEX_6 = 6;
   public static final int ATTR_SET_43_INDEX_12 = 12;
   public static final int ATTR_SET_45_INDEX_47 = 47;
   public static final int ATTR_SET_04_INDEX_3 = 3;
   public static final int ATTR_SET_07_INDEX_21 = 21;
   public static final int ATTR_SET_12_INDEX_12 = 12;
   public static final int ATTR_SET_21_INDEX_1 = 1;
   public static final int ATTR_SET_26_INDEX_5 = 5;
   public static final int ATTR_SET_35_INDEX_1 = 1;
   public static final int ATTR_SET_40_INDEX_7 = 7;
   public static final int ATTR_SET_43_INDEX_14 = 14;
   public static final int ATTR_SET_45_INDEX_48 = 48;
   public static final int ATTR_SET_04_INDEX_4 = 4;
   public static final int ATTR_SET_07_INDEX_22 = 22;
   public static final int ATTR_SET_12_INDEX_13 = 13;
   public static final int ATTR_SET_21_INDEX_2 = 2;
   public static final int ATTR_SET_26_INDEX_6 = 6;
   public static final int ATTR_SET_35_INDEX_2 = 2;
   public static final int ATTR_SET_40_INDEX_8 = 8;
   public static final int ATTR_SET_45_INDEX_49 = 49;
   public static final int ATTR_SET_04_INDEX_5 = 5;
   public static final int ATTR_SET_07_INDEX_23 = 23;
   public static final int ATTR_SET_12_INDEX_14 = 14;
   public static final int ATTR_SET_26_INDEX_7 = 7;
   public static final int ATTR_SET_35_INDEX_3 = 3;
   public static final int ATTR_SET_40_INDEX_9 = 9;
   /**
    * ATTR_SET_44 has a single id, so 0 is its only valid position, and ATTR_SET_44[0] is
    * 2130969988.
    */
   public static final int ATTR_SET_44_INDEX_0 = 0;
   public static final int ATTR_SET_45_INDEX_50 = 50;
   public static final int ATTR_SET_04_INDEX_6 = 6;
   public static final int ATTR_SET_07_INDEX_24 = 24;
   public static final int ATTR_SET_12_INDEX_15 = 15;
   public static final int ATTR_SET_22_INDEX_0 = 0;
   public static final int ATTR_SET_26_INDEX_11 = 11;
   public static final int ATTR_SET_35_INDEX_4 = 4;
   public static final int ATTR_SET_45_INDEX_51 = 51;
   public static final int ATTR_SET_04_INDEX_7 = 7;
   public static final int ATTR_SET_07_INDEX_25 = 25;
   public static final int ATTR_SET_12_INDEX_16 = 16;
   public static final int ATTR_SET_22_INDEX_1 = 1;
   public static final int ATTR_SET_26_INDEX_12 = 12;
   public static final int ATTR_SET_41_INDEX_0 = 0;
   /**
    * ATTR_SET_45[0] is 16842766, the smallest id in that set. The same id is also at position 0 of
    * ATTR_SET_15, which has its own ATTR_SET_15_INDEX_0, because the two sets differ at every
    * later position.
    */
   public static final int ATTR_SET_45_INDEX_0 = 0;
   public static final int ATTR_SET_45_INDEX_52 = 52;
   public static final int ATTR_SET_04_INDEX_8 = 8;
   public static final int ATTR_SET_07_INDEX_26 = 26;
   public static final int ATTR_SET_12_INDEX_17 = 17;
   public static final int ATTR_SET_22_INDEX_2 = 2;
   public static final int ATTR_SET_36_INDEX_0 = 0;
   public static final int ATTR_SET_41_INDEX_1 = 1;
   public static final int ATTR_SET_45_INDEX_1 = 1;
   public static final int ATTR_SET_45_INDEX_53 = 53;
   public static final int ATTR_SET_07_INDEX_27 = 27;
   public static final int ATTR_SET_12_INDEX_18 = 18;
   public static final int ATTR_SET_22_INDEX_3 = 3;
   public static final int ATTR_SET_27_INDEX_0 = 0;
   public static final int ATTR_SET_36_INDEX_1 = 1;
   public static final int ATTR_SET_41_INDEX_2 = 2;
   public static final int ATTR_SET_45_INDEX_2 = 2;
   public static final int ATTR_SET_45_INDEX_54 = 54;
   /**
    * ATTR_SET_05[0] is 16843039. That id sits at other positions in other sets: 4 in ATTR_SET_07,
    * 3 in ATTR_SET_36, 2 in ATTR_SET_45 and 0 in ATTR_SET_41. For this reason every set keeps its
    * own index constants instead of sharing one per id.
    */
   public static final int ATTR_SET_05_INDEX_0 = 0;
   public static final int ATTR_SET_07_INDEX_28 = 28;
   public static final int ATTR_SET_12_INDEX_19 = 19;
   public static final int ATTR_SET_22_INDEX_4 = 4;
   public static final int ATTR_SET_27_INDEX_1 = 1;
   public static final int ATTR_SET_36_INDEX_2 = 2;
   public static final int ATTR_SET_41_INDEX_3 = 3;
   public static final int ATTR_SET_45_INDEX_3 = 3;
   public static final int ATTR_SET_45_INDEX_55 = 55;
   public static final int ATTR_SET_05_INDEX_1 = 1;
   public static final int ATTR_SET_07_INDEX_29 = 29;
   public static final int ATTR_SET_12_INDEX_20 = 20;
   public static final int ATTR_SET_22_INDEX_5 = 5;
   public static final int ATTR_SET_27_INDEX_2 = 2;
   public static final int ATTR_SET_36_INDEX_3 = 3;
   public static final int ATTR_SET_41_INDEX_4 = 4;
   public static final int ATTR_SET_45_INDEX_4 = 4;
   public static final int ATTR_SET_45_INDEX_56 = 56;
   public static final int ATTR_SET_05_INDEX_2 = 2;
   public static final int ATTR_SET_07_INDEX_30 = 30;
   public static final int ATTR_SET_12_INDEX_21 = 21;
   public static final int ATTR_SET_22_INDEX_6 = 6;
   public static final int ATTR_SET_36_INDEX_4 = 4;
   public static final int ATTR_SET_41_INDEX_5 = 5;
   public static final int ATTR_SET_45_INDEX_5 = 5;
   /**
    * ATTR_SET_45[59] is 2130969867. Positions 57 and 58 just before it hold 2130969810 and
    * 2130969813, two ids that also appear in many other sets.
    */
   public static final int ATTR_SET_45_INDEX_59 = 59;
   public static final int ATTR_SET_05_INDEX_3 = 3;
   public static final int ATTR_SET_07_INDEX_31 = 31;
   public static final int ATTR_SET_12_INDEX_22 = 22;
   public static final int ATTR_SET_22_INDEX_7 = 7;
   public static final int ATTR_SET_28_INDEX_0 = 0;
   public static final int ATTR_SET_36_INDEX_5 = 5;
   public static final int ATTR_SET_41_INDEX_6 = 6;
   public static final int ATTR_SET_45_INDEX_6 = 6;
   public static final int ATTR_SET_45_INDEX_60 = 60;
   public static final int ATTR_SET_05_INDEX_4 = 4;
   public static final int ATTR_SET_07_INDEX_32 = 32;
   public static final int ATTR_SET_22_INDEX_8 = 8;
   public static final int ATTR_SET_28_INDEX_1 = 1;
   public static final int ATTR_SET_36_INDEX_6 = 6;
   public static final int ATTR_SET_41_INDEX_7 = 7;
   public static final int ATTR_SET_45_INDEX_7 = 7;
   public static final int ATTR_SET_45_INDEX_61 = 61;
   public static final int ATTR_SET_05_INDEX_5 = 5;
   public static final int ATTR_SET_07_INDEX_33 = 33;
   public static final int ATTR_SET_13_INDEX_0 = 0;
   public static final int ATTR_SET_22_INDEX_9 = 9;
   public static final int ATTR_SET_36_INDEX_7 = 7;
   public static final int ATTR_SET_45_INDEX_8 = 8;
   public static final int ATTR_SET_45_INDEX_62 = 62;
   public static final int ATTR_SET_05_INDEX_6 = 6;
   public static final int ATTR_SET_07_INDEX_34 = 34;
   public static final int ATTR_SET_13_INDEX_1 = 1;
   /**
    * ATTR_SET_22[10] is 2130969294. Positions 0 to 9 hold 16842964, the four consecutive ids
    * 16843191 to 16843194, then 16843237, 2130968672, 2130968673, 2130968921 and 2130968998.
    */
   public static final int ATTR_SET_22_INDEX_10 = 10;
   public static final int ATTR_SET_29_INDEX_0 = 0;
   public static final int ATTR_SET_36_INDEX_8 = 8;
   public static final int ATTR_SET_42_INDEX_0 = 0;
   public static final int ATTR_SET_45_INDEX_9 = 9;
   public static final int ATTR_SET_45_INDEX_63 = 63;
   public static final int ATTR_SET_05_INDEX_7 = 7;
   public static final int ATTR_SET_07_INDEX_35 = 35;
   public static final int ATTR_SET_22_INDEX_11 = 11;
   public static final int ATTR_SET_29_INDEX_1 = 1;
   public static final int ATTR_SET_36_INDEX_9 = 9;
   public static final int ATTR_SET_42_INDEX_1 = 1;
   public static final int ATTR_SET_45_INDEX_10 = 10;
   public static final int ATTR_SET_45_INDEX_64 = 64;
   public static final int ATTR_SET_05_INDEX_8 = 8;
   public static final int ATTR_SET_07_INDEX_36 = 36;
   public static final int ATTR_SET_14_INDEX_0 = 0;
   public static final int ATTR_SET_22_INDEX_12 = 12;
   public static final int ATTR_SET_36_INDEX_10 = 10;
   public static final int ATTR_SET_42_INDEX_2 = 2;
   public static final int ATTR_SET_45_INDEX_11 = 11;
   public static final int ATTR_SET_45_INDEX_65 = 65;
   public static final int ATTR_SET_05_INDEX_9 = 9;
   public static final int ATTR_SET_07_INDEX_37 = 37;
   public static final int ATTR_SET_14_INDEX_1 = 1;
   public static final int ATTR_SET_22_INDEX_13 = 13;
   public static final int ATTR_SET_30_INDEX_0 = 0;
   public static final int ATTR_SET_36_INDEX_11 = 11;
   public static final int ATTR_SET_42_INDEX_3 = 3;
   public static final int ATTR_SET_45_INDEX_12 = 12;
   public static final int ATTR_SET_45_INDEX_66 = 66;
   public static final int ATTR_SET_05_INDEX_10 = 10;
   public static final int ATTR_SET_07_INDEX_39 = 39;
   public static final int ATTR_SET_22_INDEX_14 = 14;
   public static final int ATTR_SET_30_INDEX_1 = 1;
   public static final int ATTR_SET_36_INDEX_12 = 12;
   public static final int ATTR_SET_42_INDEX_4 = 4;
   public static final int ATTR_SET_45_INDEX_13 = 13;
   public static final int ATTR_SET_05_INDEX_11 = 11;
   public static final int ATTR_SET_07_INDEX_40 = 40;
   public static final int ATTR_SET_15_INDEX_0 = 0;
   public static final int ATTR_SET_22_INDEX_15 = 15;
   public static final int ATTR_SET_30_INDEX_2 = 2;
   public static final int ATTR_SET_36_INDEX_13 = 13;
   public static final int ATTR_SET_42_INDEX_5 = 5;
   public static final int ATTR_SET_45_INDEX_14 = 14;
   /**
    * ATTR_SET_46[0] is 16842804. The same id is also position 0 of ATTR_SET_07 and of ATTR_SET_31,
    * because it is the smallest value in each of those sets and the ascending order puts it first.
    */
   public static final int ATTR_SET_46_INDEX_0 = 0;
   public static final int ATTR_SET_05_INDEX_12 = 12;
   public static final int ATTR_SET_07_INDEX_41 = 41;
   public static final int ATTR_SET_15_INDEX_1 = 1;
   public static final int ATTR_SET_22_INDEX_16 = 16;
   public static final int ATTR_SET_36_INDEX_14 = 14;
   public static final int ATTR_SET_42_INDEX_6 = 6;
   public static final int ATTR_SET_45_INDEX_15 = 15;
   public static final int ATTR_SET_46_INDEX_1 = 1;
   public static final int ATTR_SET_05_INDEX_13 = 13;
   public static final int ATTR_SET_15_INDEX_2 = 2;
   public static final int ATTR_SET_22_INDEX_19 = 19;
   public static final int ATTR_SET_31_INDEX_0 = 0;
   public static final int ATTR_SET_36_INDEX_15 = 15;
   public static final int ATTR_SET_42_INDEX_7 = 7;
   public static final int ATTR_SET_45_INDEX_16 = 16;
   public static final int ATTR_SET_46_INDEX_2 = 2;
   public static final int ATTR_SET_05_INDEX_14 = 14;
   public static final int ATTR_SET_08_INDEX_0 = 0;
   public static final int ATTR_SET_15_INDEX_3 = 3;
   public static final int ATTR_SET_22_INDEX_20 = 20;
   public static final int ATTR_SET_31_INDEX_1 = 1;
   public static final int ATTR_SET_36_INDEX_16 = 16;
   public static final int ATTR_SET_42_INDEX_8 = 8;
   public static final int ATTR_SET_45_INDEX_17 = 17;
   public static final int ATTR_SET_05_INDEX_15 = 15;
   public static final int ATTR_SET_08_INDEX_1 = 1;
   public static final int ATTR_SET_15_INDEX_4 = 4;
   public static final int ATTR_SET_31_INDEX_2 = 2;
   public static final int ATTR_SET_36_INDEX_17 = 17;
   public static final int ATTR_SET_42_INDEX_9 = 9;
   public static final int ATTR_SET_45_INDEX_18 = 18;
   public static final int ATTR_SET_05_INDEX_16 = 16;
   public static final int ATTR_SET_08_INDEX_2 = 2;
   public static final int ATTR_SET_15_INDEX_5 = 5;
   public static final int ATTR_SET_23_INDEX_0 = 0;
   public static final int ATTR_SET_36_INDEX_18 = 18;
   public static final int ATTR_SET_42_INDEX_10 = 10;
   public static final int ATTR_SET_45_INDEX_19 = 19;
   /**
    * ATTR_SET_01[0] is 16842964. The same id is position 0 of ATTR_SET_22 but position 1 of
    * ATTR_SET_36, where 16842931 sorts ahead of it.
    */
   public static final int ATTR_SET_01_INDEX_0 = 0;
   public static final int ATTR_SET_05_INDEX_17 = 17;
   public static final int ATTR_SET_08_INDEX_3 = 3;
   public static final int ATTR_SET_15_INDEX_6 = 6;
   public static final int ATTR_SET_23_INDEX_1 = 1;
   public static final int ATTR_SET_32_INDEX_0 = 0;
   public static final int ATTR_SET_36_INDEX_19 = 19;
   public static final int ATTR_SET_42_INDEX_11 = 11;
   public static final int ATTR_SET_45_INDEX_20 = 20;
   public static final int ATTR_SET_01_INDEX_1 = 1;
   public static final int ATTR_SET_05_INDEX_18 = 18;
   public static final int ATTR_SET_08_INDEX_4 = 4;
   public static final int ATTR_SET_15_INDEX_7 = 7;
   public static final int ATTR_SET_23_INDEX_2 = 2;
   public static final int ATTR_SET_32_INDEX_1 = 1;
   public static final int ATTR_SET_36_INDEX_20 = 20;
   public static final int ATTR_SET_42_INDEX_12 = 12;
   public static final int ATTR_SET_45_INDEX_21 = 21;
   public static final int ATTR_SET_01_INDEX_2 = 2;
   public static final int ATTR_SET_05_INDEX_19 = 19;
   public static final int ATTR_SET_08_INDEX_5 = 5;
   public static final int ATTR_SET_15_INDEX_8 = 8;
   public static final int ATTR_SET_32_INDEX_2 = 2;
   public static final int ATTR_SET_36_INDEX_21 = 21;
   public static final int ATTR_SET_42_INDEX_13 = 13;
   public static final int ATTR_SET_45_INDEX_22 = 22;
   public static final int ATTR_SET_01_INDEX_3 = 3;
   public static final int ATTR_SET_05_INDEX_20 = 20;
   public static final int ATTR_SET_08_INDEX_6 = 6;
   public static final int ATTR_SET_15_INDEX_9 = 9;
   public static final int ATTR_SET_24_INDEX_1 = 1;
   public static final int ATTR_SET_32_INDEX_3 = 3;
   public static final int ATTR_SET_36_INDEX_22 = 22;
   public static final int ATTR_SET_42_INDEX_14 = 14;
   public static final int ATTR_SET_45_INDEX_23 = 23;
   public static final int ATTR_SET_01_INDEX_4 = 4;
   public static final int ATTR_SET_15_INDEX_10 = 10;
   public static final int ATTR_SET_24_INDEX_2 = 2;
   public static final int ATTR_SET_32_INDEX_4 = 4;
   public static final int ATTR_SET_36_INDEX_23 = 23;
   public static final int ATTR_SET_42_INDEX_15 = 15;
   public static final int ATTR_SET_45_INDEX_24 = 24;
   public static final int ATTR_SET_01_INDEX_5 = 5;
   /**
    * ATTR_SET_06[3] is 2130968735, reached after 16843071, 16843072 and 2130968734 at positions 0
    * to 2.
    */
   public static final int ATTR_SET_06_INDEX_3 = 3;
   public static final int ATTR_SET_09_INDEX_0 = 0;
   public static final int ATTR_SET_15_INDEX_11 = 11;
   public static final int ATTR_SET_24_INDEX_3 = 3;
   public static final int ATTR_SET_36_INDEX_24 = 24;
   public static final int ATTR_SET_42_INDEX_16 = 16;
   public static final int ATTR_SET_45_INDEX_25 = 25;
   public static final int ATTR_SET_01_INDEX_6 = 6;
   public static final int ATTR_SET_09_INDEX_1 = 1;
   public static final int ATTR_SET_15_INDEX_12 = 12;
   public static final int ATTR_SET_24_INDEX_4 = 4;
   public static final int ATTR_SET_33_INDEX_0 = 0;
   public static final int ATTR_SET_36_INDEX_25 = 25;
   public static final int ATTR_SET_42_INDEX_17 = 17;
   public static final int ATTR_SET_45_INDEX_26 = 26;
   public static final int ATTR_SET_01_INDEX_7 = 7;
   /**
    * Constants for one set are spread through the file, mixed in with those of other sets.
    * Declaration order has no effect on their values, so to see every constant of ATTR_SET_07,
    * search for the ATTR_SET_07_INDEX_ prefix.
    */
   public static final int ATTR_SET_07_INDEX_0 = 0;
   public static final int ATTR_SET_09_INDEX_2 = 2;
   public static final int ATTR_SET_15_INDEX_15 = 15;
   public static final int ATTR_SET_24_INDEX_6 = 6;
   public static final int ATTR_SET_33_INDEX_1 = 1;
   public static final int ATTR_SET_36_INDEX_26 = 26;
   public static final int ATTR_SET_42_INDEX_18 = 18;
   public static final int ATTR_SET_45_INDEX_27 = 27;
   public static final int ATTR_SET_07_INDEX_1 = 1;
   public static final int ATTR_SET_15_INDEX_16 = 16;
   public static final int ATTR_SET_24_INDEX_7 = 7;
   public static final int ATTR_SET_33_INDEX_2 = 2;
   public static final int ATTR_SET_36_INDEX_27 = 27;
   public static final int ATTR_SET_42_INDEX_19 = 19;
   public static final int ATTR_SET_45_INDEX_28 = 28;
   /**
    * ATTR_SET_02 holds the three consecutive ids 2130969450 to 2130969452 at positions 0 to 2, so
    * here an id happens to equal 2130969450 plus its index. This does not hold in general, as
    * ATTR_SET_40 shows.
    */
   public static final int ATTR_SET_02_INDEX_0 = 0;
   public static final int ATTR_SET_07_INDEX_2 = 2;
   public static final int ATTR_SET_10_INDEX_0 = 0;
   public static final int ATTR_SET_24_INDEX_8 = 8;
   public static final int ATTR_SET_33_INDEX_3 = 3;
   public static final int ATTR_SET_36_INDEX_30 = 30;
   public static final int ATTR_SET_42_INDEX_20 = 20;
   public static final int ATTR_SET_45_INDEX_29 = 29;
   public static final int ATTR_SET_02_INDEX_1 = 1;
   public static final int ATTR_SET_07_INDEX_3 = 3;
   public static final int ATTR_SET_10_INDEX_1 = 1;
   public static final int ATTR_SET_16_INDEX_0 = 0;
   public static final int ATTR_SET_24_INDEX_9 = 9;
   public static final int ATTR_SET_33_INDEX_4 = 4;
   public static final int ATTR_SET_36_INDEX_31 = 31;
   public static final int ATTR_SET_42_INDEX_21 = 21;
   public static final int ATTR_SET_45_INDEX_30 = 30;
   public static final int ATTR_SET_02_INDEX_2 = 2;
   public static final int ATTR_SET_07_INDEX_4 = 4;
   public static final int ATTR_SET_36_INDEX_32 = 32;
   public static final int ATTR_SET_42_INDEX_22 = 22;
   public static final int ATTR_SET_45_INDEX_31 = 31;
   public static final int ATTR_SET_07_INDEX_5 = 5;
   public static final int ATTR_SET_11_INDEX_0 = 0;
   public static final int ATTR_SET_17_INDEX_0 = 0;
   public static final int ATTR_SET_25_INDEX_0 = 0;
   /**
    * ATTR_SET_34[0] is 2130968672. The same id also sits at position 3 of ATTR_SET_05, 1 of
    * ATTR_SET_15, 6 of ATTR_SET_22 and 4 of ATTR_SET_41.
    */
   public static final int ATTR_SET_34_INDEX_0 = 0;
   public static final int ATTR_SET_36_INDEX_33 = 33;
   public static final int ATTR_SET_42_INDEX_23 = 23;
   public static final int ATTR_SET_45_INDEX_32 = 32;
   public static final int ATTR_SET_03_INDEX_0 = 0;
   public static final int ATTR_SET_07_INDEX_6 = 6;
   public static final int ATTR_SET_11_INDEX_1 = 1;
   public static final int ATTR_SET_17_INDEX_1 = 1;
   public static final int ATTR_SET_25_INDEX_1 = 1;
   public static final int ATTR_SET_34_INDEX_1 = 1;
   public static final int ATTR_SET_36_INDEX_34 = 34;
   public static final int ATTR_SET_42_INDEX_24 = 24;
   public static final int ATTR_SET_45_INDEX_33 = 33;
   public static final int ATTR_SET_03_INDEX_1 = 1;
   public static final int ATTR_SET_07_INDEX_7 = 7;
   public static final int ATTR_SET_11_INDEX_2 = 2;
   public static final int ATTR_SET_25_INDEX_2 = 2;
   public static final int ATTR_SET_34_INDEX_2 = 2;
   public static final int ATTR_SET_42_INDEX_25 = 25;
   public static final int ATTR_SET_45_INDEX_34 = 34;
   public static final int ATTR_SET_03_INDEX_2 = 2;
   public static final int ATTR_SET_07_INDEX_8 = 8;
   public static final int ATTR_SET_18_INDEX_0 = 0;
   public static final int ATTR_SET_25_INDEX_3 = 3;
   public static final int ATTR_SET_34_INDEX_3 = 3;
   /**
    * ATTR_SET_37 holds only 2130969530, the same id found at position 1 of ATTR_SET_11.
    */
   public static final int ATTR_SET_37_INDEX_0 = 0;
   public static final int ATTR_SET_45_INDEX_35 = 35;
   public static final int ATTR_SET_03_INDEX_3 = 3;
   public static final int ATTR_SET_07_INDEX_9 = 9;
   public static final int ATTR_SET_12_INDEX_0 = 0;
   public static final int ATTR_SET_18_INDEX_1 = 1;
   public static final int ATTR_SET_25_INDEX_4 = 4;
   public static final int ATTR_SET_34_INDEX_4 = 4;
   public static final int ATTR_SET_43_INDEX_0 = 0;
   public static final int ATTR_SET_45_INDEX_36 = 36;
   public static final int ATTR_SET_03_INDEX_4 = 4;
   public static final int ATTR_SET_07_INDEX_10 = 10;
   public static final int ATTR_SET_12_INDEX_1 = 1;
   public static final int ATTR_SET_18_INDEX_2 = 2;
   public static final int ATTR_SET_25_INDEX_5 = 5;
   public static final int ATTR_SET_34_INDEX_5 = 5;
   public static final int ATTR_SET_38_INDEX_0 = 0;
   public static final int ATTR_SET_43_INDEX_1 = 1;
   public static final int ATTR_SET_45_INDEX_37 = 37;
   public static final int ATTR_SET_03_INDEX_5 = 5;
   public static final int ATTR_SET_07_INDEX_11 = 11;
   public static final int ATTR_SET_12_INDEX_2 = 2;
   public static final int ATTR_SET_25_INDEX_6 = 6;
   public static final int ATTR_SET_34_INDEX_6 = 6;
   public static final int ATTR_SET_43_INDEX_2 = 2;
   public static final int ATTR_SET_45_INDEX_38 = 38;
   public static final int ATTR_SET_03_INDEX_6 = 6;
   public static final int ATTR_SET_07_INDEX_12 = 12;
   public static final int ATTR_SET_12_INDEX_3 = 3;
   public static final int ATTR_SET_19_INDEX_0 = 0;
   public static final int ATTR_SET_25_INDEX_7 = 7;
   public static final int ATTR_SET_34_INDEX_7 = 7;
   public static final int ATTR_SET_39_INDEX_0 = 0;
   public static final int ATTR_SET_43_INDEX_3 = 3;
   public static final int ATTR_SET_45_INDEX_39 = 39;
   public static final int ATTR_SET_03_INDEX_7 = 7;
   public static final int ATTR_SET_07_INDEX_13 = 13;
   public static final int ATTR_SET_12_INDEX_4 = 4;
   public static final int ATTR_SET_19_INDEX_1 = 1;
   public static final int ATTR_SET_25_INDEX_8 = 8;
   public static final int ATTR_SET_34_INDEX_8 = 8;
   public static final int ATTR_SET_43_INDEX_4 = 4;
   public static final int ATTR_SET_45_INDEX_40 = 40;
   public static final int ATTR_SET_03_INDEX_8 = 8;
   public static final int ATTR_SET_07_INDEX_14 = 14;
   public static final int ATTR_SET_12_INDEX_5 = 5;
   public static final int ATTR_SET_25_INDEX_9 = 9;
   public static final int ATTR_SET_34_INDEX_9 = 9;
   /**
    * ATTR_SET_40 holds ten ids. Positions 0 to 4 are 2130968916 to 2130968920, but position 5 is
    * 2130968922 because 2130968921 is not in the set, so an id can't be computed as the first id
    * plus the index.
    */
   public static final int ATTR_SET_40_INDEX_0 = 0;
   public static final int ATTR_SET_43_INDEX_5 = 5;
   public static final int ATTR_SET_45_INDEX_41 = 41;
   public static final int ATTR_SET_03_INDEX_9 = 9;
   public static final int ATTR_SET_07_INDEX_15 = 15;
   public static final int ATTR_SET_12_INDEX_6 = 6;
   public static final int ATTR_SET_20_INDEX_0 = 0;
   public static final int ATTR_SET_34_INDEX_10 = 10;
   public static final int ATTR_SET_40_INDEX_1 = 1;
   public static final int ATTR_SET_43_INDEX_6 = 6;
   public static final int ATTR_SET_45_INDEX_42 = 42;
   public static final int ATTR_SET_03_INDEX_10 = 10;
   public static final int ATTR_SET_07_INDEX_16 = 16;
   public static final int ATTR_SET_12_INDEX_7 = 7;
   public static final int ATTR_SET_20_INDEX_1 = 1;
   public static final int ATTR_SET_26_INDEX_0 = 0;
   public static final int ATTR_SET_34_INDEX_11 = 11;
   public static final int ATTR_SET_40_INDEX_2 = 2;
   public static final int ATTR_SET_43_INDEX_7 = 7;
   public static final int ATTR_SET_45_INDEX_43 = 43;
   public static final int ATTR_SET_03_INDEX_11 = 11;
   public static final int ATTR_SET_07_INDEX_17 = 17;
   public static final int ATTR_SET_12_INDEX_8 = 8;
   public static final int ATTR_SET_20_INDEX_2 = 2;
   public static final int ATTR_SET_26_INDEX_1 = 1;
   public static final int ATTR_SET_34_INDEX_12 = 12;
   public static final int ATTR_SET_40_INDEX_3 = 3;
   public static final int ATTR_SET_43_INDEX_8 = 8;
   /**
    * ATTR_SET_45[44] is 2130969287, one below the id at ATTR_SET_45_INDEX_45.
    */
   public static final int ATTR_SET_45_INDEX_44 = 44;
   /**
    * Eight ids, at positions 0 to 7, named by ATTR_SET_01_INDEX_0 to ATTR_SET_01_INDEX_7. The
    * arrays are built once, when the class is initialized, unlike the index constants, which are
    * inlined. An id added in value order pushes every later id up one position, and each constant
    * for those positions must then grow by one.
    */
   public static final int[] ATTR_SET_01 = new int[]{16842964, 16843919, 16844096, 2130968998, 2130969021, 2130969455, 2130969456, 2130969879};
   public static final int[] ATTR_SET_02 = new int[]{2130969450, 2130969451, 2130969452};
   /**
    * Twelve ids, at positions 0 to 11, each named by an ATTR_SET_03_INDEX_ constant.
    * ATTR_SET_03[6] is 2130969291, the first id after the six smaller ids 2130968662 to
    * 2130968679.
    */
   public static final int[] ATTR_SET_03 = new int[]{2130968662, 2130968674, 2130968675, 2130968677, 2130968678, 2130968679, 2130969291, 2130969292, 2130969542, 2130969653, 2130970094, 2130970095};
   public static final int[] ATTR_SET_04 = new int[]{16843065, 2130969279, 2130969317, 2130969602, 2130969816, 2130969818, 2130970053, 2130970056, 2130970058};
   /**
    * Twenty-two ids, at positions 0 to 21. The last two, 2130969810 and 2130969813 at positions 20
    * and 21, are the same pair that also sits near the end of ATTR_SET_07, ATTR_SET_15 and
    * ATTR_SET_45.
    */
   public static final int[] ATTR_SET_05 = new int[]{16843039, 16843040, 16843840, 2130968672, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968694, 2130968695, 2130968696, 2130969268, 2130969499, 2130969500, 2130969501, 2130969667, 2130969669, 2130969670, 2130969673, 2130969810, 2130969813};
   public static final int[] ATTR_SET_06 = new int[]{16843071, 16843072, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740, 2130968904, 2130968905, 2130968907, 2130968908, 2130968910};
   /**
    * Forty-two ids, at positions 0 to 41, and ATTR_SET_07_INDEX_41 gives the largest, 2130969998.
    * 2130968810 at position 27 and 2130969810 at position 37 are distinct ids despite their
    * similar digits.
    */
   public static final int[] ATTR_SET_07 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968760, 2130968761, 2130968765, 2130968766, 2130968768, 2130968769, 2130968770, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130968783, 2130968784, 2130968785, 2130968787, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130969012, 2130969280, 2130969295, 2130969299, 2130969749, 2130969810, 2130969813, 2130969824, 2130969983, 2130969998};
   public static final int[] ATTR_SET_08 = new int[]{2130968759, 2130968779, 2130968780, 2130968781, 2130969805, 2130969842, 2130969843};
   public static final int[] ATTR_SET_09 = new int[]{2130969318, 2130969320, 2130969322};
   public static final int[] ATTR_SET_10 = new int[]{2130968804, 2130968807};
   public static final int[] ATTR_SET_11 = new int[]{2130968805, 2130969530, 2130969806};
   public static final int[] ATTR_SET_12 = new int[]{2130968819, 2130968820, 2130968821, 2130968911, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969030, 2130969037, 2130969130, 2130969548, 2130969788, 2130969790, 2130969880, 2130970025, 2130970027, 2130970028, 2130970035, 2130970039};
   public static final int[] ATTR_SET_13 = new int[]{2130969380, 2130969381};
   public static final int[] ATTR_SET_14 = new int[]{2130968686, 2130968687};
   public static final int[] ATTR_SET_15 = new int[]{16842766, 2130968672, 2130968673, 2130968700, 2130968998, 2130969012, 2130969043, 2130969044, 2130969280, 2130969293, 2130969545, 2130969711, 2130969749, 2130969810, 2130969813, 2130969824, 2130970089};
   /**
    * One-element set holding 2130968686, the same id as ATTR_SET_14[0]. ATTR_SET_16_INDEX_0 names
    * its only valid position.
    */
   public static final int[] ATTR_SET_16 = new int[]{2130968686};
   public static final int[] ATTR_SET_17 = new int[]{2130969353, 2130969459};
   public static final int[] ATTR_SET_18 = new int[]{16843017, 16843264, 2130969132};
   public static final int[] ATTR_SET_19 = new int[]{2130969315, 2130969319};
   public static final int[] ATTR_SET_20 = new int[]{2130968664, 2130968665, 2130968666, 2130968667};
   public static final int[] ATTR_SET_21 = new int[]{16843296, 2130969839, 2130969840};
   /**
    * Twenty-one ids, at positions 0 to 20. ATTR_SET_22_INDEX_19 and ATTR_SET_22_INDEX_20 pick the
    * last two, 2130969881 and 2130969882, which are also the last two of ATTR_SET_26, at positions
    * 11 and 12.
    */
   public static final int[] ATTR_SET_22 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968672, 2130968673, 2130968921, 2130968998, 2130969294, 2130969296, 2130969297, 2130969298, 2130969300, 2130969301, 2130969749, 2130969810, 2130969813, 2130969881, 2130969882};
   public static final int[] ATTR_SET_23 = new int[]{2130968758, 2130969805, 2130969843};
   public static final int[] ATTR_SET_24 = new int[]{16843277, 2130968948, 2130968949, 2130968950, 2130968951, 2130969650, 2130969731, 2130970121, 2130970122, 2130970123};
   /**
    * Ten ids, at positions 0 to 9. The four consecutive ids 16843191 to 16843194 fill positions 0
    * to 3 here but positions 1 to 4 in ATTR_SET_22, where 16842964 comes first.
    */
   public static final int[] ATTR_SET_25 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969334, 2130969346, 2130969347, 2130969354, 2130969355, 2130969359};
   public static final int[] ATTR_SET_26 = new int[]{16843237, 2130968737, 2130968760, 2130968762, 2130968763, 2130968764, 2130968765, 2130969749, 2130969810, 2130969813, 2130969875, 2130969881, 2130969882};
   public static final int[] ATTR_SET_27 = new int[]{2130968732, 2130968752, 2130970090};
   /**
    * ATTR_SET_28 is ATTR_SET_27 without 2130968752, so 2130970090 sits at position 1 here but at
    * position 2 in ATTR_SET_27. That shift is why ATTR_SET_28_INDEX_1 and ATTR_SET_27_INDEX_2
    * differ for the same id.
    */
   public static final int[] ATTR_SET_28 = new int[]{2130968732, 2130970090};
   public static final int[] ATTR_SET_29 = new int[]{2130969810, 2130969813};
   public static final int[] ATTR_SET_30 = new int[]{16843958, 16844159, 2130969458};
   /**
    * ATTR_SET_31 differs from ATTR_SET_30 only in its first id, 16842804 instead of 16843958. The
    * ids 16844159 and 2130969458 hold positions 1 and 2 in both sets.
    */
   public static final int[] ATTR_SET_31 = new int[]{16842804, 16844159, 2130969458};
   public static final int[] ATTR_SET_32 = new int[]{2130969477, 2130969479, 2130969644, 2130969892, 2130970026};
   public static final int[] ATTR_SET_33 = new int[]{16843093, 16843097, 16843173, 2130969498, 2130969810};
   /**
    * Fourteen ids, at positions 0 to 13. ATTR_SET_34_INDEX_13 selects the last one, 2130969569.
    */
   public static final int[] ATTR_SET_34 = new int[]{2130968672, 2130968998, 2130969332, 2130969333, 2130969338, 2130969339, 2130969343, 2130969344, 2130969345, 2130969357, 2130969358, 2130969359, 2130969369, 2130969569};
   /**
    * Five ids, at positions 0 to 4. ATTR_SET_35[3] is 2130969667, and ATTR_SET_35[4] is
    * 2130969673.
    */
   public static final int[] ATTR_SET_35 = new int[]{2130969273, 2130969341, 2130969570, 2130969667, 2130969673};
   /**
    * Thirty-five ids, at positions 0 to 34, and ATTR_SET_36_INDEX_34 selects the largest,
    * 2130970047. Positions 16 to 23 hold the consecutive ids 2130969345 to 2130969352.
    */
   public static final int[] ATTR_SET_36 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968703, 2130968969, 2130968970, 2130968988, 2130968998, 2130969273, 2130969333, 2130969335, 2130969337, 2130969338, 2130969339, 2130969340, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969356, 2130969359, 2130969360, 2130969569, 2130969810, 2130969813, 2130969886, 2130969887, 2130969888, 2130969889, 2130970047};
   public static final int[] ATTR_SET_37 = new int[]{2130969530};
   public static final int[] ATTR_SET_38 = new int[]{2130969324};
   public static final int[] ATTR_SET_39 = new int[]{2130968693};
   /**
    * Ten ids, at positions 0 to 9, and each position has an ATTR_SET_40_INDEX_ constant. Because
    * of the gap after 2130968920, the ids from position 5 on are one more than a plain count from
    * the first id would give.
    */
   public static final int[] ATTR_SET_40 = new int[]{2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926};
   public static final int[] ATTR_SET_41 = new int[]{16843039, 2130968612, 2130968635, 2130968668, 2130968672, 2130968673, 2130968998, 2130969540};
   /**
    * Twenty-six ids, at positions 0 to 25. The ids 2130969906 to 2130969927 fill positions 0 to
    * 21, and neither 2130969928 nor 2130969930 is in the set, so position 22 holds 2130969929 and
    * position 25 holds 2130969933.
    */
   public static final int[] ATTR_SET_42 = new int[]{2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969929, 2130969931, 2130969932, 2130969933};
   /**
    * Sixteen ids, at positions 0 to 15. ATTR_SET_43_INDEX_12 gives 2130969118, the first id above
    * the twelve smaller values at positions 0 to 11.
    */
   public static final int[] ATTR_SET_43 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969118, 2130969128, 2130969938, 2130969993};
   public static final int[] ATTR_SET_44 = new int[]{2130969988};
   /**
    * Sixty-seven ids, at positions 0 to 66, the largest set here. ATTR_SET_45_INDEX_66 gives the
    * last id, 2130969898, and any higher index throws ArrayIndexOutOfBoundsException.
    */
   public static final int[] ATTR_SET_45 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969022, 2130969275, 2130969276, 2130969277, 2130969278, 2130969285, 2130969286, 2130969287, 2130969288, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969694, 2130969695, 2130969696, 2130969706, 2130969707, 2130969708, 2130969810, 2130969813, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969896, 2130969897, 2130969898};
   /**
    * Three ids, at positions 0 to 2, named by ATTR_SET_46_INDEX_0 to ATTR_SET_46_INDEX_2. The
    * first, 16842804, is also the first id of ATTR_SET_07 and ATTR_SET_31.
    */
   public static final int[] ATTR_SET_46 = new int[]{16842804, 2130969010, 2130969011};
}
