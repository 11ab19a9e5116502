/*
 * Holds two kinds of fixed data as static fields of an abstract class that has no methods: small
 * int constants in lettered groups with numbered suffixes, and int arrays of larger values.
 * Nothing in the class reads or writes these fields. Each int field is a compile-time constant, so
 * javac copies its value into every class that names it, while the arrays are built once, when the
 * class itself is initialized. The same number appears under several names, and arrays that begin
 * alike diverge later, so neither a value nor a position carries over from one field to another.
 */
package app.resources2;

/**
 * Abstract only blocks direct instantiation with new; every member is static and is reached as
 * ResourceIds.name, so no instance is ever needed to read a value.
 */
public abstract class ResourceIds {

    /**
     * Values inside a group follow no fixed step: resA is 0x1d (29), and its suffixed members
     * range from 0x6 to 0x64 (100). The bare members of A through E run 0x1d, 0x1e, 0x1f, 0x20,
     * 0x21, then F jumps to 0x23 and G to 0x36. A value therefore can't be worked out from a
     * letter's place in the alphabet; read the literal.
     */
    public static final int resA = 0x1d;
    /**
     * 0x64 is also the value of resB_2 and resLowK_4. A switch that listed two of these as case
     * labels would not compile, because they form duplicate labels, and a map keyed on the value
     * keeps only one of the names.
     */
    public static final int resA_0 = 0x64;
    /**
     * The _1 members form one unbroken run. resA_1 is 0x2f, each following capital letter adds one
     * up to resZ_1 at 0x48, and resLowA_2 carries on at 0x49. Each value is its own literal, so
     * changing one never shifts its neighbours.
     */
    public static final int resA_1 = 0x2f;
    public static final int resA_2 = 0x63;
    public static final int resA_3 = 0x39;
    public static final int resA_4 = 0x6;
    public static final int resA_5 = 0x1a;
    /**
     * Only groups A, K to N, P, Q and U to Z define an _6 member, so code must not expect every
     * group to carry the same suffixes. Its value 0x9 is shared with resD_4, resP_4, resLowD_7 and
     * resLowM_5.
     */
    public static final int resA_6 = 0x9;

    /**
     * Groups B through E each define exactly the members _0 to _5 and no _6.
     */
    public static final int resB = 0x1e;
    public static final int resB_0 = 0x65;
    public static final int resB_1 = 0x30;
    public static final int resB_2 = 0x64;
    public static final int resB_3 = 0x3a;
    public static final int resB_4 = 0x7;
    public static final int resB_5 = 0x1b;

    public static final int resC = 0x1f;
    /**
     * The _0 members climb by one from resA_0 (0x64) but skip some numbers: resD_0 is 0x68, not
     * 0x67, and resJ_0 and resN_0 skip 0x6e and 0x73 in the same way. A neighbour's value plus one
     * is therefore not a reliable guess.
     */
    public static final int resC_0 = 0x66;
    public static final int resC_1 = 0x31;
    public static final int resC_2 = 0x65;
    public static final int resC_3 = 0x3b;
    public static final int resC_4 = 0x8;
    public static final int resC_5 = 0x1c;

    public static final int resD = 0x20;
    public static final int resD_0 = 0x68;
    public static final int resD_1 = 0x32;
    public static final int resD_2 = 0x66;
    /**
     * The _3 members run 0x39, 0x3a, 0x3b and 0x3c for A to D, then jump to 0x40 at E.
     */
    public static final int resD_3 = 0x3c;
    public static final int resD_4 = 0x9;
    public static final int resD_5 = 0x1d;

    public static final int resE = 0x21;
    public static final int resE_0 = 0x69;
    public static final int resE_1 = 0x33;
    public static final int resE_2 = 0x67;
    public static final int resE_3 = 0x40;
    public static final int resE_4 = 0xa;
    public static final int resE_5 = 0x1e;

    /**
     * F and G define _0 to _3 and _5 but no _4. A suffix is a label, not a count: resF_5 is the
     * fifth suffixed member of its group, not the sixth.
     */
    public static final int resF = 0x23;
    public static final int resF_0 = 0x6a;
    public static final int resF_1 = 0x34;
    public static final int resF_2 = 0x68;
    public static final int resF_3 = 0x41;
    public static final int resF_5 = 0x1f;

    /**
     * 0x36 is also the value of resH_1, resLowA_6 and resLowX_3. Four names hold one number, so
     * comparing against it cannot tell which of them was meant.
     */
    public static final int resG = 0x36;
    public static final int resG_0 = 0x6b;
    public static final int resG_1 = 0x35;
    public static final int resG_2 = 0x69;
    public static final int resG_3 = 0x42;
    public static final int resG_5 = 0x20;

    public static final int resH = 0x37;
    public static final int resH_0 = 0x6c;
    public static final int resH_1 = 0x36;
    public static final int resH_2 = 0x6a;
    public static final int resH_3 = 0x43;
    /**
     * Zero is an ordinary value in these groups. resH_4, resK_6, resP_6, resT_2, resU_6, resW_0,
     * resLowC, resLowD_5, resLowI_7, resLowR_6 and resLowU_4 are all 0x0, so 0 cannot serve as a
     * marker for "unset" next to these constants.
     */
    public static final int resH_4 = 0x0;
    public static final int resH_5 = 0x21;

    public static final int resI = 0x38;
    public static final int resI_0 = 0x6d;
    public static final int resI_1 = 0x37;
    public static final int resI_2 = 0x6b;
    public static final int resI_3 = 0x44;
    /**
     * The _4 members of H to T climb by one, except for the step from resH_4 (0x0) to this one
     * (0x2). resT_4 ends the run at 0xd.
     */
    public static final int resI_4 = 0x2;
    public static final int resI_5 = 0x22;

    public static final int resJ = 0x39;
    public static final int resJ_0 = 0x6f;
    public static final int resJ_1 = 0x38;
    public static final int resJ_2 = 0x6c;
    public static final int resJ_3 = 0x45;
    public static final int resJ_4 = 0x3;
    /**
     * The _5 members run 0x1a for A through 0x22 for I, then jump to 0x25 here, skipping 0x23 and
     * 0x24, and continue by one up to resZ_5 at 0x35.
     */
    public static final int resJ_5 = 0x25;

    public static final int resK = 0x3a;
    public static final int resK_0 = 0x70;
    public static final int resK_1 = 0x39;
    public static final int resK_2 = 0x6d;
    public static final int resK_3 = 0x46;
    public static final int resK_4 = 0x4;
    public static final int resK_5 = 0x26;
    /**
     * Within _6 the count restarts three times. K, P and U each begin at 0x0, and the K run goes
     * 0x0, 0x1, 0x3, 0x4, skipping 0x2 at M. The number 0x0 therefore appears three times under _6
     * alone.
     */
    public static final int resK_6 = 0x0;

    public static final int resL = 0x3b;
    public static final int resL_0 = 0x71;
    public static final int resL_1 = 0x3a;
    public static final int resL_2 = 0x6e;
    public static final int resL_3 = 0x47;
    public static final int resL_4 = 0x5;
    public static final int resL_5 = 0x27;
    public static final int resL_6 = 0x1;

    public static final int resM = 0x3c;
    public static final int resM_0 = 0x72;
    public static final int resM_1 = 0x3b;
    public static final int resM_2 = 0x6f;
    public static final int resM_3 = 0x48;
    public static final int resM_4 = 0x6;
    public static final int resM_5 = 0x28;
    public static final int resM_6 = 0x3;

    public static final int resN = 0x3d;
    public static final int resN_0 = 0x74;
    public static final int resN_1 = 0x3c;
    public static final int resN_2 = 0x70;
    public static final int resN_3 = 0x49;
    public static final int resN_4 = 0x7;
    public static final int resN_5 = 0x29;
    public static final int resN_6 = 0x4;

    public static final int resO = 0x3e;
    public static final int resO_0 = 0x75;
    public static final int resO_1 = 0x3d;
    public static final int resO_2 = 0x71;
    public static final int resO_3 = 0x4a;
    public static final int resO_4 = 0x8;
    public static final int resO_5 = 0x2a;

    public static final int resP = 0x3f;
    public static final int resP_0 = 0x76;
    public static final int resP_1 = 0x3e;
    public static final int resP_2 = 0x72;
    public static final int resP_3 = 0x4b;
    public static final int resP_4 = 0x9;
    public static final int resP_5 = 0x2b;
    public static final int resP_6 = 0x0;

    /**
     * Q, R and S define no _2 member. Groups A to P hold _2 values 0x63 to 0x72, one apart.
     */
    public static final int resQ = 0x40;
    public static final int resQ_0 = 0x77;
    public static final int resQ_1 = 0x3f;
    public static final int resQ_3 = 0x4c;
    public static final int resQ_4 = 0xa;
    public static final int resQ_5 = 0x2c;
    public static final int resQ_6 = 0x1;

    public static final int resR = 0x41;
    public static final int resR_0 = 0x78;
    public static final int resR_1 = 0x40;
    public static final int resR_3 = 0x4d;
    public static final int resR_4 = 0xb;
    public static final int resR_5 = 0x2d;

    public static final int resS = 0x42;
    public static final int resS_0 = 0x79;
    public static final int resS_1 = 0x41;
    public static final int resS_3 = 0x4e;
    public static final int resS_4 = 0xc;
    public static final int resS_5 = 0x2e;

    public static final int resT = 0x43;
    public static final int resT_0 = 0x7a;
    public static final int resT_1 = 0x42;
    /**
     * _2 restarts here at 0x0 and climbs by one to resZ_2 at 0x6. Its small values overlap other
     * suffixes, so resT_2 equals resK_6 and resW_0.
     */
    public static final int resT_2 = 0x0;
    public static final int resT_3 = 0x4f;
    public static final int resT_4 = 0xd;
    public static final int resT_5 = 0x2f;

    public static final int resU = 0x44;
    public static final int resU_0 = 0x7b;
    public static final int resU_1 = 0x43;
    public static final int resU_2 = 0x1;
    public static final int resU_3 = 0x50;
    public static final int resU_5 = 0x30;
    public static final int resU_6 = 0x0;

    /**
     * V defines no _0 and no _4. W then restarts _0 at 0x0 and counts up to resZ_0 at 0x3.
     */
    public static final int resV = 0x45;
    public static final int resV_1 = 0x44;
    public static final int resV_2 = 0x2;
    public static final int resV_3 = 0x51;
    public static final int resV_5 = 0x31;
    public static final int resV_6 = 0x1;

    public static final int resW = 0x46;
    public static final int resW_0 = 0x0;
    public static final int resW_1 = 0x45;
    public static final int resW_2 = 0x3;
    public static final int resW_3 = 0x52;
    public static final int resW_5 = 0x32;
    public static final int resW_6 = 0x2;

    public static final int resX = 0x47;
    public static final int resX_0 = 0x1;
    public static final int resX_1 = 0x46;
    public static final int resX_2 = 0x4;
    public static final int resX_3 = 0x53;
    public static final int resX_5 = 0x33;
    public static final int resX_6 = 0x3;

    public static final int resY = 0x48;
    public static final int resY_0 = 0x2;
    public static final int resY_1 = 0x47;
    public static final int resY_2 = 0x5;
    /**
     * The _3 run climbs by one from resR_3 (0x4d) to resX_3 (0x53). Y and Z then step by two to
     * 0x55 and 0x57, so 0x54 and 0x56 are used by no _3 member.
     */
    public static final int resY_3 = 0x55;
    public static final int resY_5 = 0x34;
    public static final int resY_6 = 0x4;

    public static final int resZ = 0x49;
    public static final int resZ_0 = 0x3;
    public static final int resZ_1 = 0x48;
    public static final int resZ_2 = 0x6;
    public static final int resZ_3 = 0x57;
    public static final int resZ_5 = 0x35;
    public static final int resZ_6 = 0x5;

    /**
     * The groups resLowA and resLowB have no bare member and no _5, and use suffixes _0 to _4, _6
     * and _7. Names built from a pattern that fits the capital groups therefore do not exist here.
     */
    public static final int resLowA_0 = 0x4a;
    public static final int resLowA_1 = 0x4;
    public static final int resLowA_2 = 0x49;
    public static final int resLowA_3 = 0x7;
    public static final int resLowA_4 = 0x58;
    public static final int resLowA_6 = 0x36;
    public static final int resLowA_7 = 0x6;

    public static final int resLowB_0 = 0x4b;
    public static final int resLowB_1 = 0x5;
    public static final int resLowB_2 = 0x4a;
    public static final int resLowB_3 = 0x8;
    public static final int resLowB_4 = 0x59;
    public static final int resLowB_6 = 0x37;
    public static final int resLowB_7 = 0x7;

    /**
     * The bare lowercase members count 0x0 to 0x8 for C to K, jump to 0xd at L, and then climb by
     * one to resLowY at 0x1a. resLowC_3 also holds 0xd, the same value as resLowL.
     */
    public static final int resLowC = 0x0;
    public static final int resLowC_0 = 0x4c;
    public static final int resLowC_1 = 0x6;
    public static final int resLowC_2 = 0x4b;
    public static final int resLowC_3 = 0xd;
    public static final int resLowC_4 = 0x5a;
    public static final int resLowC_6 = 0x38;
    public static final int resLowC_7 = 0x8;

    public static final int resLowD = 0x1;
    public static final int resLowD_0 = 0x4d;
    public static final int resLowD_1 = 0xe;
    public static final int resLowD_2 = 0x4c;
    public static final int resLowD_3 = 0xe;
    public static final int resLowD_4 = 0x5b;
    public static final int resLowD_5 = 0x0;
    public static final int resLowD_6 = 0x3a;
    public static final int resLowD_7 = 0x9;

    public static final int resLowE = 0x2;
    public static final int resLowE_0 = 0x4e;
    public static final int resLowE_1 = 0xf;
    public static final int resLowE_2 = 0x4d;
    public static final int resLowE_3 = 0xf;
    public static final int resLowE_4 = 0x5c;
    public static final int resLowE_5 = 0x1;
    public static final int resLowE_6 = 0x3b;
    public static final int resLowE_7 = 0xa;

    public static final int resLowF = 0x3;
    public static final int resLowF_0 = 0x4f;
    public static final int resLowF_1 = 0x10;
    public static final int resLowF_2 = 0x4e;
    public static final int resLowF_3 = 0x10;
    /**
     * The lowercase _4 run climbs by one from resLowA_4 (0x58) to resLowE_4 (0x5c). It then skips
     * 0x5d here, and goes on to resLowR_4 at 0x6b, leaving out 0x63 at K.
     */
    public static final int resLowF_4 = 0x5e;
    public static final int resLowF_5 = 0x2;
    public static final int resLowF_6 = 0x3c;
    public static final int resLowF_7 = 0xb;

    public static final int resLowG = 0x4;
    public static final int resLowG_0 = 0x50;
    public static final int resLowG_1 = 0x11;
    public static final int resLowG_2 = 0x4f;
    public static final int resLowG_3 = 0x11;
    public static final int resLowG_4 = 0x5f;
    public static final int resLowG_5 = 0x3;
    public static final int resLowG_6 = 0x3d;

    public static final int resLowH = 0x5;
    public static final int resLowH_0 = 0x51;
    public static final int resLowH_1 = 0x12;
    public static final int resLowH_2 = 0x50;
    public static final int resLowH_3 = 0x12;
    public static final int resLowH_4 = 0x60;
    public static final int resLowH_5 = 0x4;
    public static final int resLowH_6 = 0x3e;

    public static final int resLowI = 0x6;
    public static final int resLowI_0 = 0x52;
    public static final int resLowI_1 = 0x13;
    public static final int resLowI_2 = 0x51;
    public static final int resLowI_3 = 0x13;
    public static final int resLowI_4 = 0x61;
    public static final int resLowI_5 = 0x5;
    public static final int resLowI_6 = 0x40;
    public static final int resLowI_7 = 0x0;

    public static final int resLowJ = 0x7;
    public static final int resLowJ_0 = 0x53;
    public static final int resLowJ_1 = 0x16;
    public static final int resLowJ_2 = 0x52;
    public static final int resLowJ_3 = 0x14;
    public static final int resLowJ_4 = 0x62;
    public static final int resLowJ_5 = 0x6;
    public static final int resLowJ_6 = 0x41;
    public static final int resLowJ_7 = 0x1;

    public static final int resLowK = 0x8;
    public static final int resLowK_0 = 0x54;
    public static final int resLowK_1 = 0x19;
    public static final int resLowK_2 = 0x53;
    public static final int resLowK_3 = 0x15;
    public static final int resLowK_4 = 0x64;
    public static final int resLowK_5 = 0x7;
    public static final int resLowK_6 = 0x42;
    public static final int resLowK_7 = 0x2;

    public static final int resLowL = 0xd;
    public static final int resLowL_0 = 0x55;
    public static final int resLowL_1 = 0x1a;
    public static final int resLowL_2 = 0x54;
    public static final int resLowL_3 = 0x16;
    public static final int resLowL_4 = 0x65;
    public static final int resLowL_5 = 0x8;
    public static final int resLowL_6 = 0x43;
    public static final int resLowL_7 = 0x3;

    public static final int resLowM = 0xe;
    public static final int resLowM_0 = 0x56;
    public static final int resLowM_1 = 0x1b;
    public static final int resLowM_2 = 0x55;
    public static final int resLowM_3 = 0x17;
    public static final int resLowM_4 = 0x66;
    public static final int resLowM_5 = 0x9;
    public static final int resLowM_6 = 0x44;
    public static final int resLowM_7 = 0x4;

    public static final int resLowN = 0xf;
    public static final int resLowN_0 = 0x57;
    /**
     * The lowercase _1 members jump unevenly: M is 0x1b and N is 0x22. After that they step by one
     * to resLowZ_1 at 0x2e.
     */
    public static final int resLowN_1 = 0x22;
    public static final int resLowN_2 = 0x56;
    public static final int resLowN_3 = 0x18;
    public static final int resLowN_4 = 0x67;
    public static final int resLowN_5 = 0xa;
    public static final int resLowN_6 = 0x45;

    public static final int resLowO = 0x10;
    public static final int resLowO_0 = 0x58;
    public static final int resLowO_1 = 0x23;
    public static final int resLowO_2 = 0x57;
    public static final int resLowO_3 = 0x19;
    public static final int resLowO_4 = 0x68;
    public static final int resLowO_5 = 0xb;
    /**
     * The lowercase _6 members climb from 0x36 at A to 0x47 here, skipping 0x39, 0x3f and 0x46. P
     * and Q have no _6, and R restarts at 0x0.
     */
    public static final int resLowO_6 = 0x47;

    public static final int resLowP = 0x11;
    public static final int resLowP_0 = 0x59;
    public static final int resLowP_1 = 0x24;
    public static final int resLowP_2 = 0x58;
    public static final int resLowP_3 = 0x1a;
    public static final int resLowP_4 = 0x69;
    public static final int resLowP_5 = 0xc;

    public static final int resLowQ = 0x12;
    public static final int resLowQ_0 = 0x5a;
    public static final int resLowQ_1 = 0x25;
    public static final int resLowQ_2 = 0x59;
    public static final int resLowQ_3 = 0x1c;
    public static final int resLowQ_4 = 0x6a;
    public static final int resLowQ_5 = 0xd;

    public static final int resLowR = 0x13;
    public static final int resLowR_0 = 0x5b;
    public static final int resLowR_1 = 0x26;
    public static final int resLowR_2 = 0x5a;
    public static final int resLowR_3 = 0x1d;
    public static final int resLowR_4 = 0x6b;
    public static final int resLowR_5 = 0xf;
    /**
     * This is the restart point of the lowercase _6 count, which runs 0x0 here to resLowZ_6 at
     * 0x8.
     */
    public static final int resLowR_6 = 0x0;

    public static final int resLowS = 0x14;
    public static final int resLowS_0 = 0x5c;
    public static final int resLowS_1 = 0x27;
    public static final int resLowS_2 = 0x5b;
    public static final int resLowS_3 = 0x1e;
    public static final int resLowS_5 = 0x10;
    public static final int resLowS_6 = 0x1;

    public static final int resLowT = 0x15;
    public static final int resLowT_0 = 0x5d;
    public static final int resLowT_1 = 0x28;
    public static final int resLowT_2 = 0x5c;
    public static final int resLowT_3 = 0x1f;
    public static final int resLowT_5 = 0x11;
    public static final int resLowT_6 = 0x2;

    public static final int resLowU = 0x16;
    public static final int resLowU_0 = 0x5e;
    public static final int resLowU_1 = 0x29;
    public static final int resLowU_2 = 0x5d;
    public static final int resLowU_3 = 0x20;
    /**
     * S and T have no _4. The count restarts at 0x0 here and ends at resLowZ_4 at 0x5, so these
     * values match bare members such as resLowC to resLowH.
     */
    public static final int resLowU_4 = 0x0;
    public static final int resLowU_5 = 0x12;
    public static final int resLowU_6 = 0x3;

    public static final int resLowV = 0x17;
    public static final int resLowV_0 = 0x5f;
    public static final int resLowV_1 = 0x2a;
    public static final int resLowV_2 = 0x5e;
    public static final int resLowV_3 = 0x21;
    public static final int resLowV_4 = 0x1;
    public static final int resLowV_5 = 0x13;
    public static final int resLowV_6 = 0x4;

    public static final int resLowW = 0x18;
    public static final int resLowW_0 = 0x60;
    public static final int resLowW_1 = 0x2b;
    public static final int resLowW_2 = 0x5f;
    public static final int resLowW_3 = 0x22;
    public static final int resLowW_4 = 0x2;
    public static final int resLowW_5 = 0x16;
    public static final int resLowW_6 = 0x5;

    public static final int resLowX = 0x19;
    public static final int resLowX_0 = 0x61;
    public static final int resLowX_1 = 0x2c;
    public static final int resLowX_2 = 0x60;
    public static final int resLowX_3 = 0x36;
    public static final int resLowX_4 = 0x3;
    public static final int resLowX_5 = 0x17;
    public static final int resLowX_6 = 0x6;

    public static final int resLowY = 0x1a;
    public static final int resLowY_0 = 0x62;
    public static final int resLowY_1 = 0x2d;
    public static final int resLowY_2 = 0x61;
    public static final int resLowY_3 = 0x37;
    public static final int resLowY_4 = 0x4;
    public static final int resLowY_5 = 0x18;
    public static final int resLowY_6 = 0x7;

    /**
     * The last group of int constants. resLowZ is 0x1c, skipping 0x1b after resLowY at 0x1a, and
     * 0x1b appears under a capital name as resB_5 and resLowM_1.
     */
    public static final int resLowZ = 0x1c;
    public static final int resLowZ_0 = 0x63;
    public static final int resLowZ_1 = 0x2e;
    public static final int resLowZ_2 = 0x62;
    public static final int resLowZ_3 = 0x38;
    public static final int resLowZ_4 = 0x5;
    public static final int resLowZ_5 = 0x19;
    public static final int resLowZ_6 = 0x8;

    /**
     * From here every field is an int array. Arrays are not compile-time constants, so they are
     * built in the class's static initializer the first time any array field is read. Reading an
     * int constant from another class does not start that initialization. final fixes only the
     * reference; elements can still be written, and every reader shares the same array. This array
     * holds 11 consecutive values, so arrLowA[i] is 0x7f0400b3 + i for i from 0 to 10, and index
     * 11 throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] arrLowA = new int[]{
            0x7f0400b3,
            0x7f0400b4,
            0x7f0400b5,
            0x7f0400b6,
            0x7f0400b7,
            0x7f0400b8,
            0x7f0400b9,
            0x7f0400ba,
            0x7f0400bb,
            0x7f0400bc,
            0x7f0400bd,
    };

    /**
     * 124 entries in strictly ascending order with no repeats, so every entry beginning 0x0101
     * comes before every entry beginning 0x7f04. A lookup by Arrays.binarySearch relies on that
     * order; an entry placed out of sequence would make it miss values.
     */
    public static final int[] arrLowB = new int[]{
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7f040039,
            0x7f04003c,
            0x7f04006d,
            0x7f04006e,
            0x7f04006f,
            0x7f0400bf,
            0x7f040149,
            0x7f04014a,
            0x7f0401a1,
            0x7f040207,
            0x7f040208,
            0x7f040209,
            0x7f04020a,
            0x7f04020b,
            0x7f04020c,
            0x7f04020d,
            0x7f04020e,
            0x7f04020f,
            0x7f040210,
            0x7f040211,
            0x7f040212,
            0x7f040213,
            0x7f040215,
            0x7f040216,
            0x7f040217,
            0x7f040218,
            0x7f040219,
            0x7f04023e,
            0x7f0402ac,
            0x7f0402ad,
            0x7f0402ae,
            0x7f0402af,
            0x7f0402b0,
            0x7f0402b1,
            0x7f0402b2,
            0x7f0402b3,
            0x7f0402b4,
            0x7f0402b5,
            0x7f0402b6,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402b9,
            0x7f0402ba,
            0x7f0402bb,
            0x7f0402bc,
            0x7f0402bd,
            0x7f0402be,
            0x7f0402bf,
            0x7f0402c0,
            0x7f0402c1,
            0x7f0402c2,
            0x7f0402c3,
            0x7f0402c4,
            0x7f0402c5,
            0x7f0402c6,
            0x7f0402c7,
            0x7f0402c8,
            0x7f0402c9,
            0x7f0402ca,
            0x7f0402cb,
            0x7f0402cc,
            0x7f0402cd,
            0x7f0402ce,
            0x7f0402cf,
            0x7f0402d0,
            0x7f0402d1,
            0x7f0402d2,
            0x7f0402d3,
            0x7f0402d4,
            0x7f0402d5,
            0x7f0402d6,
            0x7f0402d7,
            0x7f0402d8,
            0x7f0402d9,
            0x7f0402db,
            0x7f0402dc,
            0x7f0402dd,
            0x7f0402de,
            0x7f0402df,
            0x7f0402e0,
            0x7f0402e1,
            0x7f0402e2,
            0x7f0402e3,
            0x7f0402e6,
            0x7f0402eb,
            0x7f0403a0,
            0x7f0403a1,
            0x7f0403d1,
            0x7f0403d8,
            0x7f0403de,
            0x7f040416,
            0x7f040417,
            0x7f040418,
            0x7f04059f,
            0x7f0405a1,
            0x7f0405a3,
            0x7f0405bf,
    };

    /**
     * 115 entries, also strictly ascending. It matches arrLowB only at index 0 and differs from
     * index 1, where it holds 0x010100d5 and arrLowB holds 0x010100d0. The same index therefore
     * reads different values from the two arrays.
     */
    public static final int[] arrV_0 = new int[]{
            0x010100c4,
            0x010100d5,
            0x010100d6,
            0x010100d7,
            0x010100d8,
            0x010100d9,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f6,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010103b3,
            0x010103b4,
            0x010103b5,
            0x010103b6,
            0x01010440,
            0x0101053b,
            0x0101053c,
            0x7f04006d,
            0x7f04006e,
            0x7f04006f,
            0x7f0400bf,
            0x7f0400e6,
            0x7f0400e7,
            0x7f0400e8,
            0x7f0400e9,
            0x7f0400ea,
            0x7f040146,
            0x7f040149,
            0x7f04014a,
            0x7f040207,
            0x7f040208,
            0x7f040209,
            0x7f04020a,
            0x7f04020b,
            0x7f04020c,
            0x7f04020d,
            0x7f04020e,
            0x7f04020f,
            0x7f040210,
            0x7f040211,
            0x7f040212,
            0x7f040213,
            0x7f040215,
            0x7f040216,
            0x7f040217,
            0x7f040218,
            0x7f040219,
            0x7f04023e,
            0x7f0402a4,
            0x7f0402ac,
            0x7f0402ad,
            0x7f0402ae,
            0x7f0402af,
            0x7f0402b0,
            0x7f0402b1,
            0x7f0402b2,
            0x7f0402b3,
            0x7f0402b4,
            0x7f0402b5,
            0x7f0402b6,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402b9,
            0x7f0402ba,
            0x7f0402bb,
            0x7f0402bc,
            0x7f0402bd,
            0x7f0402be,
            0x7f0402bf,
            0x7f0402c0,
            0x7f0402c1,
            0x7f0402c2,
            0x7f0402c3,
            0x7f0402c4,
            0x7f0402c5,
            0x7f0402c6,
            0x7f0402c7,
            0x7f0402c8,
            0x7f0402c9,
            0x7f0402ca,
            0x7f0402cb,
            0x7f0402cc,
            0x7f0402cd,
            0x7f0402ce,
            0x7f0402cf,
            0x7f0402d0,
            0x7f0402d1,
            0x7f0402d2,
            0x7f0402d3,
            0x7f0402d4,
            0x7f0402d5,
            0x7f0402d6,
            0x7f0402d7,
            0x7f0402d8,
            0x7f0402d9,
            0x7f0402db,
            0x7f0402dc,
            0x7f0402dd,
            0x7f0402de,
            0x7f0402df,
            0x7f0402e0,
            0x7f0402e1,
            0x7f0402e2,
            0x7f0402e3,
            0x7f0402e6,
            0x7f0402e7,
            0x7f0402eb,
    };

    /**
     * Four consecutive values, so valid indexes are 0 to 3, and arrQ_2[3] is 0x7f040424.
     */
    public static final int[] arrQ_2 = new int[]{
            0x7f040421,
            0x7f040422,
            0x7f040423,
            0x7f040424,
    };

    /**
     * Two entries that are far apart: arrR_2[1] - arrR_2[0] is 0x3dd - 0x14c = 0x291. Positions in
     * an array say nothing about the gap between its values.
     */
    public static final int[] arrR_2 = new int[]{
            0x7f04014c,
            0x7f0403dd,
    };

    /**
     * 108 entries. The first 34 equal arrLowB position for position, through 0x7f040149 at index
     * 33. At index 34 this array holds 0x7f0401a1 while arrLowB holds 0x7f04014a, and every later
     * position differs as well, so indexes are not interchangeable between the two.
     */
    public static final int[] arrS_2 = new int[]{
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7f040039,
            0x7f04003c,
            0x7f04006d,
            0x7f04006e,
            0x7f04006f,
            0x7f0400bf,
            0x7f040149,
            0x7f0401a1,
            0x7f040207,
            0x7f040208,
            0x7f040209,
            0x7f04020a,
            0x7f04020b,
            0x7f04020c,
            0x7f04020d,
            0x7f04020e,
            0x7f04020f,
            0x7f040210,
            0x7f040211,
            0x7f040212,
            0x7f040213,
            0x7f040215,
            0x7f040216,
            0x7f040217,
            0x7f040218,
            0x7f040219,
            0x7f04023e,
            0x7f0402ac,
            0x7f0402ad,
            0x7f0402ae,
            0x7f0402b2,
            0x7f0402b6,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402bb,
            0x7f0402bc,
            0x7f0402bd,
            0x7f0402be,
            0x7f0402bf,
            0x7f0402c0,
            0x7f0402c1,
            0x7f0402c2,
            0x7f0402c3,
            0x7f0402c4,
            0x7f0402c5,
            0x7f0402c6,
            0x7f0402c9,
            0x7f0402ce,
            0x7f0402cf,
            0x7f0402d2,
            0x7f0402d3,
            0x7f0402d4,
            0x7f0402d5,
            0x7f0402d6,
            0x7f0402d7,
            0x7f0402d8,
            0x7f0402d9,
            0x7f0402db,
            0x7f0402dc,
            0x7f0402dd,
            0x7f0402de,
            0x7f0402df,
            0x7f0402e0,
            0x7f0402e1,
            0x7f0402e2,
            0x7f0402e3,
            0x7f0402e6,
            0x7f0402eb,
            0x7f0403a0,
            0x7f0403a1,
            0x7f0403a2,
            0x7f0403d1,
            0x7f0403d8,
            0x7f0403de,
            0x7f040416,
            0x7f040417,
            0x7f040418,
            0x7f04059f,
            0x7f0405a1,
            0x7f0405a3,
            0x7f0405bf,
    };

    /**
     * 123 entries. It agrees with arrLowB for indexes 0 to 12, but at index 13 it holds 0x010101b5
     * where arrLowB holds 0x0101031f, so the two diverge one element earlier than arrS_2 does.
     */
    public static final int[] arrLowS_4 = new int[]{
            0x010100c4,
            0x010100d0,
            0x010100dc,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x0101011f,
            0x01010120,
            0x0101013f,
            0x01010140,
            0x010101b5,
            0x010101b6,
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103b5,
            0x010103b6,
            0x010103fa,
            0x01010440,
            0x7f040039,
            0x7f04003c,
            0x7f04006d,
            0x7f04006e,
            0x7f04006f,
            0x7f0400bf,
            0x7f040145,
            0x7f040149,
            0x7f04014a,
            0x7f04018f,
            0x7f0401a1,
            0x7f040207,
            0x7f040208,
            0x7f040209,
            0x7f04020a,
            0x7f04020b,
            0x7f04020c,
            0x7f04020d,
            0x7f04020e,
            0x7f04020f,
            0x7f040210,
            0x7f040211,
            0x7f040212,
            0x7f040213,
            0x7f040215,
            0x7f040216,
            0x7f040217,
            0x7f040218,
            0x7f040219,
            0x7f04023e,
            0x7f0402ac,
            0x7f0402ad,
            0x7f0402ae,
            0x7f0402af,
            0x7f0402b0,
            0x7f0402b1,
            0x7f0402b2,
            0x7f0402b3,
            0x7f0402b4,
            0x7f0402b5,
            0x7f0402b6,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402b9,
            0x7f0402ba,
            0x7f0402bb,
            0x7f0402bc,
            0x7f0402bd,
            0x7f0402bf,
            0x7f0402c0,
            0x7f0402c1,
            0x7f0402c2,
            0x7f0402c3,
            0x7f0402c4,
            0x7f0402c5,
            0x7f0402c6,
            0x7f0402c7,
            0x7f0402c8,
            0x7f0402c9,
            0x7f0402ca,
            0x7f0402cb,
            0x7f0402cc,
            0x7f0402cd,
            0x7f0402ce,
            0x7f0402cf,
            0x7f0402d0,
            0x7f0402d1,
            0x7f0402d2,
            0x7f0402d3,
            0x7f0402d4,
            0x7f0402d6,
            0x7f0402d7,
            0x7f0402d8,
            0x7f0402d9,
            0x7f0402db,
            0x7f0402dc,
            0x7f0402dd,
            0x7f0402de,
            0x7f0402df,
            0x7f0402e0,
            0x7f0402e1,
            0x7f0402e2,
            0x7f0402e3,
            0x7f0402e6,
            0x7f0402eb,
            0x7f0403a0,
            0x7f0403a1,
            0x7f0403d1,
            0x7f0403d8,
            0x7f0403de,
            0x7f040418,
            0x7f040497,
            0x7f0405a1,
            0x7f0405a3,
    };

    /**
     * 11 entries. After 0x7f040044 at index 0 the values climb by one from 0x7f040177, but
     * 0x7f04017d is not included. Index 7 therefore holds 0x7f04017e, not the value that counting
     * from index 1 would predict.
     */
    public static final int[] arrLowT_4 = new int[]{
            0x7f040044,
            0x7f040177,
            0x7f040178,
            0x7f040179,
            0x7f04017a,
            0x7f04017b,
            0x7f04017c,
            0x7f04017e,
            0x7f04017f,
            0x7f040180,
            0x7f04036b,
    };

    /**
     * Fully consecutive: arrLowF_4[i] equals 0x7f040233 + i, so i = 10 gives 0x7f04023d. Its
     * length of 11 matches arrLowA and arrLowT_4, but the contents do not.
     */
    public static final int[] arrLowF_4 = new int[]{
            0x7f040233,
            0x7f040234,
            0x7f040235,
            0x7f040236,
            0x7f040237,
            0x7f040238,
            0x7f040239,
            0x7f04023a,
            0x7f04023b,
            0x7f04023c,
            0x7f04023d,
    };

    /**
     * 14 entries, all beginning 0x7f04, ascending and irregularly spaced from 0x7f040036 to
     * 0x7f0405c1.
     */
    public static final int[] arrLowG_4 = new int[]{
            0x7f040036,
            0x7f04007c,
            0x7f040092,
            0x7f04015c,
            0x7f040172,
            0x7f040263,
            0x7f040264,
            0x7f040265,
            0x7f040266,
            0x7f0403bf,
            0x7f04042f,
            0x7f040430,
            0x7f040432,
            0x7f0405c1,
    };

    /**
     * 19 entries. Indexes 0 to 9 hold the unbroken run 0x0101031f to 0x01010328, followed by
     * 0x010103fa and 0x01010440.
     */
    public static final int[] arrLowU_4 = new int[]{
            0x0101031f,
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f040176,
            0x7f04022a,
            0x7f0403a0,
            0x7f0403a2,
            0x7f04059f,
            0x7f0405a1,
            0x7f0405a3,
    };

    /**
     * 21 entries. Compared with arrLowU_4 it leaves out 0x01010320 and 0x01010321, so later values
     * sit two places earlier: arrLowU_4[3] and arrLowV_4[1] are both 0x01010322.
     */
    public static final int[] arrLowV_4 = new int[]{
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f040176,
            0x7f04022a,
            0x7f0403a0,
            0x7f0403a2,
            0x7f0405a1,
            0x7f0405a3,
            0x7f0405c9,
            0x7f0405ca,
            0x7f0405cb,
            0x7f0405cf,
            0x7f0405d0,
    };

    /**
     * Length zero: a for-each loop over it does nothing, and any index throws
     * ArrayIndexOutOfBoundsException. Each empty initializer creates its own object, so this array
     * compared with == to the next two is false, while Arrays.equals on them is true.
     */
    public static final int[] arrLowW_4 = new int[]{
    };

    public static final int[] arrLowX_4 = new int[]{
    };

    public static final int[] arrLowY_4 = new int[]{
    };

    /**
     * 12 entries, all beginning 0x7f04, so the list holds no 0x0101 values.
     */
    public static final int[] arrLowZ_4 = new int[]{
            0x7f040176,
            0x7f0401a1,
            0x7f04022a,
            0x7f040294,
            0x7f0403a2,
            0x7f0403d1,
            0x7f0403d3,
            0x7f0403d4,
            0x7f0403d5,
            0x7f0403d6,
            0x7f040478,
            0x7f0405a1,
    };

    /**
     * Same length (21) as arrLowV_4 and identical for indexes 0 to 15. At index 16 this array
     * holds 0x7f0405c5 where arrLowV_4 holds 0x7f0405c9, and the rest stay offset by one, so equal
     * length does not mean equal contents.
     */
    public static final int[] arrLowA_5 = new int[]{
            0x0101031f,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f040176,
            0x7f04022a,
            0x7f0403a0,
            0x7f0403a2,
            0x7f0405a1,
            0x7f0405a3,
            0x7f0405c5,
            0x7f0405c9,
            0x7f0405ca,
            0x7f0405cb,
            0x7f0405cf,
    };

    /**
     * 13 entries, all beginning 0x7f04, starting at 0x7f04022a and ending at 0x7f0405be.
     */
    public static final int[] arrLowB_5 = new int[]{
            0x7f04022a,
            0x7f0403a2,
            0x7f0403a3,
            0x7f0403a4,
            0x7f0403b5,
            0x7f0403b7,
            0x7f0403b8,
            0x7f0405a5,
            0x7f0405a6,
            0x7f0405a7,
            0x7f0405bc,
            0x7f0405bd,
            0x7f0405be,
    };

    /**
     * 76 entries. It begins 0x010100c4 and then goes straight to 0x010100f4, so it holds neither
     * 0x010100d0 nor 0x010100dc, and it ends with four values above 0x7f0402eb.
     */
    public static final int[] arrLowC_5 = new int[]{
            0x010100c4,
            0x010100f4,
            0x010100f5,
            0x010100f7,
            0x010100f8,
            0x010100f9,
            0x010100fa,
            0x010103b5,
            0x010103b6,
            0x7f04006d,
            0x7f04006e,
            0x7f04006f,
            0x7f0400bf,
            0x7f040149,
            0x7f04014a,
            0x7f04023e,
            0x7f0402ac,
            0x7f0402ad,
            0x7f0402ae,
            0x7f0402af,
            0x7f0402b0,
            0x7f0402b1,
            0x7f0402b2,
            0x7f0402b3,
            0x7f0402b4,
            0x7f0402b5,
            0x7f0402b6,
            0x7f0402b7,
            0x7f0402b8,
            0x7f0402b9,
            0x7f0402ba,
            0x7f0402bb,
            0x7f0402bc,
            0x7f0402bd,
            0x7f0402be,
            0x7f0402bf,
            0x7f0402c0,
            0x7f0402c1,
            0x7f0402c2,
            0x7f0402c3,
            0x7f0402c4,
            0x7f0402c5,
            0x7f0402c6,
            0x7f0402c7,
            0x7f0402c8,
            0x7f0402c9,
            0x7f0402ca,
            0x7f0402cb,
            0x7f0402cc,
            0x7f0402cd,
            0x7f0402cf,
            0x7f0402d0,
            0x7f0402d1,
            0x7f0402d2,
            0x7f0402d3,
            0x7f0402d4,
            0x7f0402d5,
            0x7f0402d6,
            0x7f0402d7,
            0x7f0402d8,
            0x7f0402d9,
            0x7f0402db,
            0x7f0402dc,
            0x7f0402dd,
            0x7f0402de,
            0x7f0402df,
            0x7f0402e0,
            0x7f0402e1,
            0x7f0402e2,
            0x7f0402e3,
            0x7f0402e6,
            0x7f0402eb,
            0x7f04035b,
            0x7f040360,
            0x7f04036d,
            0x7f040371,
    };

    /**
     * Six consecutive values, so arrLowP_6[i] is 0x7f040372 + i for i from 0 to 5.
     */
    public static final int[] arrLowP_6 = new int[]{
            0x7f040372,
            0x7f040373,
            0x7f040374,
            0x7f040375,
            0x7f040376,
            0x7f040377,
    };

    /**
     * 10 entries, all beginning 0x7f04, ascending from 0x7f040039 to 0x7f0405a1.
     */
    public static final int[] arrLowQ_6 = new int[]{
            0x7f040039,
            0x7f04003c,
            0x7f0401a1,
            0x7f04039f,
            0x7f0403a1,
            0x7f0403d1,
            0x7f040416,
            0x7f040417,
            0x7f040418,
            0x7f0405a1,
    };

    /**
     * Eight consecutive values: index 0 is 0x7f040395 and index 7 is 0x7f04039c.
     */
    public static final int[] arrLowB_6 = new int[]{
            0x7f040395,
            0x7f040396,
            0x7f040397,
            0x7f040398,
            0x7f040399,
            0x7f04039a,
            0x7f04039b,
            0x7f04039c,
    };

    /**
     * Two entries, 0x7f0403b6 and 0x7f0403b9, three apart.
     */
    public static final int[] arrLowC_6 = new int[]{
            0x7f0403b6,
            0x7f0403b9,
    };

    /**
     * 25 entries: nine that begin 0x0101, then sixteen that begin 0x7f04, together in one
     * ascending sequence.
     */
    public static final int[] arrLowD_6 = new int[]{
            0x01010095,
            0x01010096,
            0x01010097,
            0x01010098,
            0x010100af,
            0x0101014f,
            0x01010164,
            0x010103ac,
            0x01010535,
            0x7f04007d,
            0x7f04007e,
            0x7f040433,
            0x7f04053c,
            0x7f04053d,
            0x7f04053e,
            0x7f04053f,
            0x7f040540,
            0x7f04054f,
            0x7f040550,
            0x7f040551,
            0x7f040552,
            0x7f040554,
            0x7f040555,
            0x7f040556,
            0x7f040557,
    };

    /**
     * Six ascending entries. 0x7f0402a4 also sits at index 56 of arrV_0, so a shared value sits at
     * different positions in different arrays.
     */
    public static final int[] arrLowE_6 = new int[]{
            0x7f04003f,
            0x7f040173,
            0x7f0402a4,
            0x7f040378,
            0x7f0403a0,
            0x7f04046b,
    };

    /**
     * Two entries; 0x7f0402a5 also appears at index 5 of arrLowG_7.
     */
    public static final int[] arrLowF_6 = new int[]{
            0x7f040187,
            0x7f0402a5,
    };

    /**
     * Three consecutive values, 0x7f040513 to 0x7f040515.
     */
    public static final int[] arrLowG_6 = new int[]{
            0x7f040513,
            0x7f040514,
            0x7f040515,
    };

    /**
     * Two entries, so the only valid indexes are 0 and 1.
     */
    public static final int[] arrLowH_6 = new int[]{
            0x7f0400ed,
            0x7f040511,
    };

    /**
     * 19 ascending entries, all beginning 0x7f04, ending with the consecutive values 0x7f04058e to
     * 0x7f040590.
     */
    public static final int[] arrLowI_6 = new int[]{
            0x7f040046,
            0x7f04019d,
            0x7f04019e,
            0x7f04019f,
            0x7f0402ef,
            0x7f040357,
            0x7f04035f,
            0x7f0403a5,
            0x7f0403ae,
            0x7f0403bb,
            0x7f04042e,
            0x7f040486,
            0x7f040487,
            0x7f040488,
            0x7f040489,
            0x7f04048a,
            0x7f04058e,
            0x7f04058f,
            0x7f040590,
    };

    /**
     * Five entries drawn from both value ranges: two beginning 0x0101, then three beginning
     * 0x7f04.
     */
    public static final int[] arrLowJ_6 = new int[]{
            0x010100dc,
            0x0101031f,
            0x7f0402ce,
            0x7f0403a0,
            0x7f0405bf,
    };

    /**
     * 0x7f04014b sits at index 1 here but at index 0 in arrLowH_7.
     */
    public static final int[] arrLowO_6 = new int[]{
            0x010100d0,
            0x7f04014b,
    };

    /**
     * A single entry: length is 1 and index 0 is the only valid index.
     */
    public static final int[] arrLowR_6 = new int[]{
            0x7f04018c,
    };

    /**
     * 14 entries. Its first three equal those of arrLowD_6, but at index 3 it holds 0x0101014f
     * where arrLowD_6 holds 0x01010098.
     */
    public static final int[] arrLowS_6 = new int[]{
            0x01010095,
            0x01010096,
            0x01010097,
            0x0101014f,
            0x01010161,
            0x01010162,
            0x01010163,
            0x01010164,
            0x010103ac,
            0x7f04007d,
            0x7f04007e,
            0x7f040545,
            0x7f04054f,
            0x7f040550,
    };

    /**
     * 12 entries. For i from 0 to 10, arrLowT_6[i] equals arrLowU_4[i + 1]; at index 11 this array
     * holds 0x7f04059f while arrLowU_4[12] is 0x7f040176.
     */
    public static final int[] arrLowT_6 = new int[]{
            0x01010320,
            0x01010321,
            0x01010322,
            0x01010323,
            0x01010324,
            0x01010325,
            0x01010326,
            0x01010327,
            0x01010328,
            0x010103fa,
            0x01010440,
            0x7f04059f,
    };

    /**
     * 11 entries, starting with 0x010100d0 followed by ten values that begin 0x7f04.
     */
    public static final int[] arrLowG_7 = new int[]{
            0x010100d0,
            0x7f04004e,
            0x7f040147,
            0x7f040148,
            0x7f0401b1,
            0x7f0402a5,
            0x7f04039d,
            0x7f0403d1,
            0x7f04048d,
            0x7f0405a0,
            0x7f0405a2,
    };

    /**
     * Five entries: 0x7f04014b, then the consecutive run 0x7f040426 to 0x7f040429.
     */
    public static final int[] arrLowH_7 = new int[]{
            0x7f04014b,
            0x7f040426,
            0x7f040427,
            0x7f040428,
            0x7f040429,
    };

    /**
     * 15 entries. It shares its first value 0x010100d0 with arrLowG_7 but holds 0x7f040000 at
     * index 1, where arrLowG_7 holds 0x7f04004e.
     */
    public static final int[] arrLowN_7 = new int[]{
            0x010100d0,
            0x7f040000,
            0x7f040001,
            0x7f0400ec,
            0x7f0401b1,
            0x7f04025e,
            0x7f04025f,
            0x7f04039d,
            0x7f0403a2,
            0x7f0403ba,
            0x7f0403d1,
            0x7f040443,
            0x7f0405a0,
            0x7f0405b1,
            0x7f0405bb,
    };

    /**
     * A single entry. 0x7f040146 also sits at index 34 of arrV_0.
     */
    public static final int[] arrLowO_7 = new int[]{
            0x7f040146,
    };

}
