/*
 * Holds a fixed table of integers and does nothing else: blank final int fields whose values are
 * small zero-based positions, and final int arrays of id values, all assigned once by the static
 * initializer at the end. There is no method, constructor body or instance state, so every use is
 * a plain static field read, and the first such read runs the initializer from top to bottom
 * before any value is returned. The position constants and the arrays are written independently of
 * each other, so what a position reaches depends on the order of values inside whichever array it
 * is applied to. Changing an array's contents therefore means checking the constants by hand.
 */
package app.resources;

// Attribute id arrays for styled views and the index constants into them.
public abstract class ResourceIds {
    /**
     * None of these ints gets a value in its declaration; each is a blank final that the static
     * initializer must assign exactly once, or the class fails to compile. Because the value is
     * not in the declaration, these fields are not constant expressions. Other classes read them
     * at run time instead of having the number copied in, and none of them can serve as a case
     * label in a switch.
     */
    public static final int A;
    public static final int A0;
    public static final int A2;
    public static final int A3;
    public static final int A5;
    public static final int A6;
    public static final int B;
    public static final int B0;
    public static final int B1;
    public static final int B2;
    public static final int B6;
    public static final int C;
    public static final int C0;
    public static final int C1;
    public static final int C2;
    public static final int C3;
    public static final int C6;
    public static final int D;
    public static final int D0;
    public static final int D2;
    public static final int D3;
    public static final int D4;
    public static final int D6;
    public static final int E0;
    public static final int E2;
    public static final int E3;
    public static final int E6;
    public static final int F0;
    public static final int F1;
    public static final int F2;
    public static final int F3;
    public static final int F6;
    public static final int G0;
    public static final int G2;
    public static final int G3;
    public static final int G6;
    public static final int H;
    public static final int H0;
    public static final int H2;
    public static final int H3;
    public static final int H4;
    public static final int H6;
    public static final int I;
    public static final int I0;
    public static final int I2;
    public static final int I3;
    public static final int I6;
    public static final int J;
    public static final int J0;
    public static final int J2;
    public static final int J3;
    public static final int J6;
    public static final int K;
    public static final int K0;
    public static final int K1;
    public static final int K2;
    public static final int K3;
    public static final int K4;
    public static final int K6;
    public static final int L;
    public static final int L0;
    public static final int L1;
    public static final int L2;
    public static final int L3;
    public static final int L5;
    public static final int L6;
    public static final int M;
    public static final int M0;
    public static final int M1;
    public static final int M2;
    public static final int M5;
    public static final int M6;
    public static final int N;
    public static final int N0;
    public static final int N2;
    public static final int N5;
    public static final int N6;
    public static final int O;
    public static final int O0;
    public static final int O2;
    public static final int O4;
    public static final int O5;
    public static final int O6;
    public static final int P;
    public static final int P0;
    public static final int P2;
    public static final int P3;
    public static final int P4;
    public static final int P5;
    public static final int P6;
    public static final int Q;
    public static final int Q0;
    public static final int Q3;
    public static final int Q4;
    public static final int Q5;
    public static final int Q6;
    public static final int R;
    public static final int R0;
    public static final int R2;
    public static final int R4;
    public static final int R5;
    public static final int R6;
    public static final int S;
    public static final int S0;
    public static final int S2;
    public static final int S3;
    public static final int S4;
    public static final int S5;
    public static final int S6;
    public static final int T;
    public static final int T0;
    public static final int T2;
    public static final int T3;
    public static final int T4;
    public static final int T5;
    public static final int T6;
    public static final int U;
    public static final int U0;
    public static final int U2;
    public static final int U4;
    public static final int U5;
    public static final int U6;
    public static final int V;
    public static final int V0;
    public static final int V4;
    public static final int V5;
    public static final int V6;
    public static final int W;
    public static final int W0;
    public static final int W2;
    public static final int W3;
    public static final int W4;
    public static final int W5;
    public static final int W6;
    public static final int X;
    public static final int X0;
    public static final int X2;
    public static final int X3;
    public static final int X4;
    public static final int X5;
    public static final int X6;
    public static final int Y;
    public static final int Y0;
    public static final int Y2;
    public static final int Y3;
    public static final int Y6;
    public static final int Z;
    public static final int Z0;
    public static final int Z2;
    public static final int Z4;
    public static final int Z5;
    public static final int Z6;
    /**
     * Lowercase names follow the uppercase ones, and a lowercase name and its uppercase
     * counterpart are unrelated fields: a0 is 19 while A0 is 15, so mixing up the case silently
     * yields a different position.
     */
    public static final int a0;
    public static final int a3;
    public static final int a4;
    public static final int a5;
    public static final int a7;
    public static final int b0;
    public static final int b3;
    public static final int b4;
    public static final int b5;
    public static final int b6;
    public static final int b7;
    public static final int c0;
    public static final int c1;
    public static final int c2;
    public static final int c3;
    public static final int c4;
    public static final int c5;
    public static final int c6;
    public static final int c7;
    public static final int d0;
    public static final int d1;
    public static final int d2;
    public static final int d3;
    public static final int d5;
    public static final int d6;
    public static final int d7;
    public static final int e1;
    public static final int e2;
    public static final int e3;
    public static final int e5;
    public static final int e6;
    public static final int e7;
    public static final int f4;
    public static final int f5;
    public static final int f6;
    public static final int f7;
    public static final int g1;
    public static final int g3;
    public static final int g4;
    public static final int g5;
    public static final int g6;
    public static final int g7;
    public static final int h0;
    public static final int h1;
    public static final int h2;
    public static final int h3;
    public static final int h4;
    public static final int h5;
    public static final int h6;
    public static final int h7;
    public static final int i2;
    public static final int i3;
    public static final int i4;
    public static final int i6;
    public static final int i7;
    public static final int j0;
    public static final int j1;
    public static final int j2;
    public static final int j3;
    public static final int j4;
    public static final int j5;
    public static final int j6;
    public static final int j7;
    public static final int k1;
    public static final int k2;
    public static final int k3;
    public static final int k5;
    public static final int k6;
    public static final int k7;
    public static final int l1;
    public static final int l2;
    public static final int l3;
    public static final int l5;
    public static final int l6;
    public static final int l7;
    public static final int m0;
    public static final int m3;
    public static final int m5;
    public static final int m6;
    public static final int m7;
    public static final int n0;
    public static final int n3;
    public static final int n5;
    public static final int n6;
    public static final int n7;
    public static final int o0;
    public static final int o2;
    public static final int o3;
    public static final int o6;
    public static final int o7;
    public static final int p0;
    public static final int p2;
    public static final int p3;
    public static final int p6;
    public static final int p7;
    public static final int q0;
    public static final int q2;
    public static final int q6;
    public static final int q7;
    public static final int r0;
    public static final int r2;
    public static final int r3;
    public static final int r5;
    public static final int r6;
    public static final int r7;
    public static final int s0;
    public static final int s2;
    public static final int s3;
    public static final int s5;
    public static final int s6;
    public static final int s7;
    public static final int t0;
    public static final int t2;
    public static final int t3;
    public static final int t5;
    public static final int t6;
    public static final int t7;
    public static final int u0;
    public static final int u2;
    public static final int u3;
    public static final int u5;
    public static final int u6;
    public static final int u7;
    /**
     * The one-letter lowercase fields v, w, x, y and z are ints, while the one-letter names a
     * through u are arrays declared below. Java keeps every field name unique within the class, so
     * a new field cannot reuse a name from either group.
     */
    public static final int v;
    public static final int v0;
    public static final int v3;
    public static final int v5;
    public static final int v6;
    public static final int w;
    public static final int w0;
    public static final int w2;
    public static final int w3;
    public static final int w5;
    public static final int w6;
    public static final int w7;
    public static final int x;
    public static final int x0;
    public static final int x2;
    public static final int x3;
    public static final int x5;
    public static final int x6;
    public static final int x7;
    public static final int y;
    public static final int y0;
    public static final int y2;
    public static final int y3;
    public static final int y5;
    public static final int y6;
    public static final int y7;
    public static final int z;
    public static final int z0;
    public static final int z2;
    public static final int z3;
    public static final int z5;
    public static final int z6;
    /**
     * final fixes only which array each field refers to; the elements stay writable. Every reader
     * gets the same array object, so a write through any reference is seen by all later readers
     * for as long as the class is loaded.
     */
    public static final int[] a;
    public static final int[] b;
    public static final int[] c;
    public static final int[] d;
    public static final int[] e;
    public static final int[] f;
    public static final int[] g;
    public static final int[] h;
    public static final int[] i;
    public static final int[] j;
    public static final int[] k;
    public static final int[] l;
    public static final int[] m;
    public static final int[] n;
    public static final int[] o;
    public static final int[] p;
    public static final int[] q;
    public static final int[] r;
    public static final int[] s;
    public static final int[] t;
    public static final int[] u;
    /**
     * E, F and G are arrays, while E0, F0, G0 and the other digit-suffixed forms of those letters
     * are ints. The digit makes them separate names, so using E where an int such as E0 is
     * expected is a compile-time type error rather than a silently wrong value.
     */
    public static final int[] E;
    public static final int[] F;
    public static final int[] G;
    public static final int[] e0;
    public static final int[] f0;
    public static final int[] g0;
    public static final int[] i0;
    public static final int[] k0;
    public static final int[] l0;
    public static final int[] a1;
    public static final int[] b1;
    public static final int[] f1;
    public static final int[] i1;
    public static final int[] m1;
    public static final int[] n1;
    public static final int[] o1;
    public static final int[] p1;
    public static final int[] q1;
    public static final int[] r1;
    public static final int[] s1;
    public static final int[] t1;
    public static final int[] u1;
    public static final int[] v1;
    public static final int[] w1;
    public static final int[] x1;
    public static final int[] y1;
    public static final int[] z1;
    public static final int[] A1;
    public static final int[] D1;
    public static final int[] E1;
    public static final int[] G1;
    public static final int[] H1;
    public static final int[] I1;
    public static final int[] J1;
    public static final int[] N1;
    public static final int[] O1;
    public static final int[] P1;
    public static final int[] Q1;
    public static final int[] R1;
    public static final int[] S1;
    public static final int[] T1;
    public static final int[] U1;
    public static final int[] V1;
    public static final int[] W1;
    public static final int[] X1;
    public static final int[] Y1;
    public static final int[] Z1;
    public static final int[] a2;
    public static final int[] b2;
    public static final int[] f2;
    public static final int[] g2;
    public static final int[] m2;
    public static final int[] n2;
    public static final int[] v2;
    public static final int[] Q2;
    public static final int[] V2;
    public static final int[] f3;
    public static final int[] q3;
    public static final int[] B3;
    public static final int[] M3;
    public static final int[] N3;
    public static final int[] O3;
    public static final int[] R3;
    public static final int[] U3;
    public static final int[] V3;
    public static final int[] Z3;
    public static final int[] d4;
    public static final int[] e4;
    public static final int[] k4;
    public static final int[] l4;
    public static final int[] m4;
    public static final int[] n4;
    public static final int[] o4;
    public static final int[] p4;
    public static final int[] q4;
    public static final int[] r4;
    public static final int[] s4;
    public static final int[] t4;
    public static final int[] u4;
    public static final int[] v4;
    public static final int[] w4;
    public static final int[] x4;
    public static final int[] y4;
    public static final int[] z4;
    public static final int[] A4;
    public static final int[] B4;
    public static final int[] C4;
    public static final int[] E4;
    public static final int[] F4;
    public static final int[] G4;
    public static final int[] I4;
    public static final int[] J4;
    public static final int[] L4;
    public static final int[] M4;
    public static final int[] N4;
    public static final int[] Y4;
    public static final int[] i5;
    public static final int[] o5;
    public static final int[] p5;
    public static final int[] q5;
    public static final int[] B5;
    public static final int[] C5;
    public static final int[] D5;
    public static final int[] E5;
    public static final int[] F5;
    public static final int[] G5;
    public static final int[] H5;
    public static final int[] I5;
    public static final int[] J5;
    public static final int[] K5;
    public static final int[] Y5;
    public static final int[] a6;
    public static final int[] v7;
    public static final int[] z7;
    public static final int[] A7;
    public static final int[] B7;
    public static final int[] C7;
    public static final int[] D7;
    public static final int[] E7;
    public static final int[] F7;
    public static final int[] G7;
    public static final int[] H7;

    static {
        // No assignment in this block reads another field, so the order of these statements does
        // not change any value. A = 6 through D = 9 pick up where v = 1 through z = 5, assigned
        // further down, leave off, which gives positions 1 to 9 across the two name groups.
        A = 6;
        // A0 = 15 continues the lowercase run m0 = 0 … z0 = 14. The uppercase run then climbs by
        // one per letter to Z0 = 41, except that W0 = 37 is followed by X0 = 39, so no constant in
        // this run names position 38.
        A0 = 15;
        // A2 = 4 continues R2 = 0 through U2 = 3 and runs up to P2 = 21. M2 = 16 is followed by N2
        // = 19, so positions 17 and 18 have no name here. There is no Q2 int, because that name
        // belongs to an array.
        A2 = 4;
        // A3 = 12 stands apart from the other uppercase 3-suffixed ints. Those form C3 = 0 … L3 =
        // 10 and the short runs P3/Q3, S3/T3 and W3–Y3, and none of them reaches 12.
        A3 = 12;
        A5 = 9;
        // A6 = 25 continues the lowercase run b6 = 0 … z6 = 24 and goes on to Z6 = 50. After it,
        // a7 = 51 … k7 = 61 and then l7 = 64 … u7 = 73 carry the count forward, skipping 62 and
        // 63. u7 = 73 is the largest of all these ints, so any array it is used with needs at
        // least 74 entries.
        A6 = 25;
        B = 7;
        B0 = 16;
        // B1 = 0 and C1 = 1 form a two-member run. F1 = 0 stands alone, and K1 = 0 … M1 = 2 is a
        // third short run. Several names therefore share each small value, and a value alone never
        // shows which constant was meant.
        B1 = 0;
        B2 = 5;
        B6 = 26;
        C = 8;
        C0 = 17;
        C1 = 1;
        C2 = 6;
        // C3 = 0 through G3 = 4 count up by one. H3 = 6 then skips position 5 before the run ends
        // at L3 = 10.
        C3 = 0;
        C6 = 27;
        D = 9;
        D0 = 18;
        D2 = 7;
        D3 = 1;
        // D4 = 0, H4 = 0 and K4 = 0 each stand alone at position 0, which is the first entry of
        // any non-empty array. O4 = 0 … X4 = 9 is the only longer uppercase 4-suffixed run.
        D4 = 0;
        D6 = 28;
        E0 = 19;
        E2 = 8;
        E3 = 2;
        E6 = 29;
        F0 = 20;
        F1 = 0;
        F2 = 9;
        F3 = 3;
        F6 = 30;
        G0 = 21;
        G2 = 10;
        G3 = 4;
        G6 = 31;
        // H = 0 through Z = 18 climb by one per letter with no gaps. After them, a0 = 19, b0 = 20,
        // c0 = 21 and d0 = 23 carry the same count on with 22 skipped. A = 6 and N = 6, B = 7 and
        // O = 7, C = 8 and P = 8, and D = 9 and Q = 9 hold equal values while sitting in different
        // runs.
        H = 0;
        H0 = 22;
        H2 = 11;
        H3 = 6;
        H4 = 0;
        H6 = 32;
        I = 1;
        I0 = 23;
        I2 = 12;
        I3 = 7;
        I6 = 33;
        J = 2;
        J0 = 24;
        J2 = 13;
        J3 = 8;
        J6 = 34;
        K = 3;
        K0 = 25;
        K1 = 0;
        K2 = 14;
        K3 = 9;
        K4 = 0;
        K6 = 35;
        L = 4;
        L0 = 26;
        L1 = 1;
        L2 = 15;
        L3 = 10;
        // L5 = 0 through V5 = 10 count by one. W5 = 12 and X5 = 14 then each skip a position, so
        // 11 and 13 have no name in this run. A5 = 9 sits outside the run and equals U5.
        L5 = 0;
        L6 = 36;
        M = 5;
        M0 = 27;
        M1 = 2;
        M2 = 16;
        M5 = 1;
        M6 = 37;
        N = 6;
        N0 = 28;
        N2 = 19;
        N5 = 2;
        N6 = 38;
        O = 7;
        O0 = 29;
        O2 = 20;
        O4 = 0;
        O5 = 3;
        O6 = 39;
        P = 8;
        P0 = 30;
        P2 = 21;
        // P3 = 0 and Q3 = 1, S3 = 0 and T3 = 1, and W3 = 0 … Y3 = 2 are separate short runs, each
        // restarting at zero.
        P3 = 0;
        P4 = 1;
        P5 = 4;
        P6 = 40;
        Q = 9;
        Q0 = 31;
        Q3 = 1;
        Q4 = 2;
        Q5 = 5;
        Q6 = 41;
        R = 10;
        R0 = 32;
        // R2 = 0 … U2 = 3 open the 2-suffixed count that A2 = 4 continues. W2 below starts a
        // different run at 1 rather than 0.
        R2 = 0;
        R4 = 3;
        R5 = 6;
        R6 = 42;
        S = 11;
        S0 = 33;
        S2 = 1;
        S3 = 0;
        S4 = 4;
        S5 = 7;
        S6 = 43;
        T = 12;
        T0 = 34;
        T2 = 2;
        T3 = 1;
        T4 = 5;
        T5 = 8;
        T6 = 44;
        U = 13;
        U0 = 35;
        U2 = 3;
        U4 = 6;
        U5 = 9;
        U6 = 45;
        V = 14;
        V0 = 36;
        V4 = 7;
        V5 = 10;
        V6 = 46;
        W = 15;
        W0 = 37;
        // W2 = 1 … Z2 = 4 have no member at 0, so position 0 is unnamed in this run. By contrast,
        // the lowercase runs c2 = 0 … e2 = 2, h2 = 0 … l2 = 4, o2 = 0 … u2 = 6 and w2 = 0 … z2 = 3
        // all start at 0.
        W2 = 1;
        W3 = 0;
        W4 = 8;
        W5 = 12;
        W6 = 47;
        X = 16;
        X0 = 39;
        X2 = 2;
        X3 = 1;
        X4 = 9;
        X5 = 14;
        X6 = 48;
        Y = 17;
        Y0 = 40;
        Y2 = 3;
        Y3 = 2;
        Y6 = 49;
        Z = 18;
        Z0 = 41;
        Z2 = 4;
        // Z4 = 0, Z5 = 0 and a4 = 0 repeat the value 0 under three names. After them, a4 … c4
        // count 0 to 2, and a5 … f5 follow Z5 with 1 to 6.
        Z4 = 0;
        Z5 = 0;
        Z6 = 50;
        a0 = 19;
        // a3 = 5 is followed by b3 = 7 through e3 = 10, so 6 has no name in this run.
        a3 = 5;
        a4 = 0;
        a5 = 1;
        a7 = 51;
        b0 = 20;
        b3 = 7;
        b4 = 1;
        b5 = 2;
        b6 = 0;
        b7 = 52;
        c0 = 21;
        // c1 = 0 … e1 = 2 and c2 = 0 … e2 = 2 hold the same three values under different suffixes.
        // Likewise g1 = 0 and h1 = 1 match g3 = 0 and h3 = 1.
        c1 = 0;
        c2 = 0;
        c3 = 8;
        c4 = 2;
        c5 = 3;
        c6 = 1;
        c7 = 53;
        d0 = 23;
        d1 = 1;
        d2 = 1;
        d3 = 9;
        d5 = 4;
        d6 = 2;
        d7 = 54;
        e1 = 2;
        e2 = 2;
        e3 = 10;
        e5 = 5;
        e6 = 3;
        e7 = 55;
        f4 = 0;
        f5 = 6;
        f6 = 4;
        f7 = 56;
        g1 = 0;
        g3 = 0;
        g4 = 1;
        // g5 = 9 and h5 = 10 jump over 7 and 8 after f5 = 6, so the lowercase 5-suffixed count
        // runs a5 = 1 … f5 = 6 and then 9, 10.
        g5 = 9;
        g6 = 5;
        g7 = 57;
        h0 = 3;
        h1 = 1;
        h2 = 0;
        h3 = 1;
        h4 = 2;
        h5 = 10;
        h6 = 6;
        h7 = 58;
        i2 = 1;
        i3 = 2;
        i4 = 3;
        i6 = 7;
        i7 = 59;
        // j0 = 0 and m0 = 0 share a value. j5 = 2 … n5 = 6 starts at 2, which leaves 0 and 1
        // unnamed in that run.
        j0 = 0;
        j1 = 0;
        j2 = 2;
        j3 = 3;
        j4 = 4;
        j5 = 2;
        j6 = 8;
        j7 = 60;
        k1 = 1;
        k2 = 3;
        k3 = 4;
        k5 = 3;
        k6 = 9;
        k7 = 61;
        l1 = 2;
        l2 = 4;
        l3 = 5;
        l5 = 4;
        l6 = 10;
        // l7 = 64 follows k7 = 61, so positions 62 and 63 have no name in the combined 6- and
        // 7-suffixed count.
        l7 = 64;
        // m0 = 0 and n0 = 1 are followed by o0 = 3, which skips position 2. p0 … z0 then continue
        // by one up to 14, and A0 = 15 above carries the count on.
        m0 = 0;
        m3 = 6;
        m5 = 5;
        m6 = 11;
        m7 = 65;
        n0 = 1;
        n3 = 7;
        n5 = 6;
        n6 = 12;
        n7 = 66;
        o0 = 3;
        o2 = 0;
        o3 = 8;
        o6 = 13;
        o7 = 67;
        p0 = 4;
        p2 = 1;
        p3 = 9;
        p6 = 14;
        p7 = 68;
        q0 = 5;
        q2 = 2;
        q6 = 15;
        q7 = 69;
        r0 = 6;
        r2 = 3;
        // r3 = 0 … y3 = 7 count by one, but z3 = 11 jumps over 8, 9 and 10. Alongside them, r5 = 0
        // … z5 = 8 form a parallel run with no gap.
        r3 = 0;
        r5 = 0;
        r6 = 16;
        r7 = 70;
        s0 = 7;
        s2 = 4;
        s3 = 1;
        s5 = 1;
        s6 = 17;
        s7 = 71;
        t0 = 8;
        t2 = 5;
        t3 = 2;
        t5 = 2;
        t6 = 18;
        t7 = 72;
        u0 = 9;
        u2 = 6;
        u3 = 3;
        u5 = 3;
        u6 = 19;
        u7 = 73;
        v = 1;
        v0 = 10;
        v3 = 4;
        v5 = 4;
        v6 = 20;
        w = 2;
        w0 = 11;
        w2 = 0;
        w3 = 5;
        w5 = 5;
        w6 = 21;
        // w7 = 0, x7 = 1 and y7 = 2 form their own short run and are not part of the a7 … u7
        // count, whose lowest value is 51.
        w7 = 0;
        x = 3;
        x0 = 12;
        x2 = 1;
        x3 = 6;
        x5 = 6;
        x6 = 22;
        x7 = 1;
        y = 4;
        y0 = 13;
        y2 = 2;
        y3 = 7;
        y5 = 7;
        y6 = 23;
        y7 = 2;
        z = 5;
        z0 = 14;
        z2 = 3;
        z3 = 11;
        z5 = 8;
        z6 = 24;
        // Each array is built from a literal, so every field gets its own array object even when
        // two literals hold equal values. Within every array the values appear in ascending order.
        // Inserting or removing a value shifts the position of every value after it. For example,
        // adding one value to p1 between 2130968728 and 2130968738 would move 2130968738 from
        // position 2 to position 3, and a constant meant to reach it would then reach a different
        // entry.
        a = new int[]{2130968656, 2130968663, 2130968664, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914,
                2130968915, 2130968957, 2130968980, 2130968981, 2130969014, 2130969154, 2130969162, 2130969168,
                2130969169, 2130969173, 2130969192, 2130969216, 2130969349, 2130969515, 2130969574, 2130969583,
                2130969584, 2130969773, 2130969777, 2130969973, 2130969987};
        // b and c each hold a single value, so 0 is their only valid position. Any index above 0
        // throws ArrayIndexOutOfBoundsException on them.
        b = new int[]{16842931};
        c = new int[]{16843071};
        // d is empty: its length is 0, an enhanced for loop over it runs no iterations, and every
        // index, including 0, throws ArrayIndexOutOfBoundsException. n below is also empty but is
        // a separate object, so d == n is false.
        d = new int[0];
        e = new int[]{2130968656, 2130968663, 2130968825, 2130969154, 2130969777, 2130969987};
        f = new int[]{2130969044, 2130969199};
        g = new int[]{16842994, 2130968731, 2130968734, 2130969337, 2130969338, 2130969510, 2130969709, 2130969717};
        // h and D5 are built from the same six values in the same order, yet they are two arrays.
        // A write into one is not seen through the other, and == on them is false while
        // java.util.Arrays.equals returns true.
        h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // i holds 16842960 and then 16843161, while E5 holds only 16843161. The same value
        // therefore sits at position 1 in i and at position 0 in E5, so a position is meaningful
        // only for the array it was counted against.
        i = new int[]{16842960, 16843161};
        j = new int[]{16843161, 16843849, 16843850, 16843851};
        // k places 2130969014 at position 3, after three smaller values. The same value is the
        // only entry of y1 and sits at position 12 in a, 1 in z1, 4 in D1 and 2 in u4.
        k = new int[]{16842964, 16843919, 16844096, 2130969014, 2130969045, 2130969324, 2130969325, 2130969326,
                2130969762};
        l = new int[]{2130969753, 2130969754, 2130969758, 2130969759};
        m = new int[]{2130969320, 2130969321, 2130969322};
        n = new int[0];
        o = new int[]{16843033, 2130969739, 2130969970, 2130969971};
        p = new int[]{16843074, 2130969964, 2130969965, 2130969966};
        q = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        r = new int[]{16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968994, 2130968995,
                2130968996, 2130968997, 2130968999, 2130969000, 2130969001, 2130969002, 2130969018, 2130969079,
                2130969115, 2130969125, 2130969244, 2130969328, 2130969878, 2130969934};
        // s has 127 entries, positions 0 to 126, with two smaller values ahead of a long ascending
        // run. u7 = 73, the largest int constant, lies within its range.
        s = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968617, 2130968623, 2130968624, 2130968625, 2130968626, 2130968647,
                2130968704, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968736, 2130968737,
                2130968771, 2130968782, 2130968838, 2130968839, 2130968840, 2130968842, 2130968843, 2130968844,
                2130968845, 2130968870, 2130968872, 2130968894, 2130968925, 2130968977, 2130968978, 2130968979,
                2130968983, 2130968988, 2130969007, 2130969008, 2130969011, 2130969012, 2130969013, 2130969168,
                2130969186, 2130969333, 2130969334, 2130969335, 2130969336, 2130969339, 2130969340, 2130969341,
                2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969545, 2130969546,
                2130969547, 2130969573, 2130969575, 2130969628, 2130969630, 2130969631, 2130969632, 2130969659,
                2130969662, 2130969663, 2130969664, 2130969727, 2130969728, 2130969842, 2130969901, 2130969903,
                2130969904, 2130969905, 2130969907, 2130969908, 2130969909, 2130969910, 2130969921, 2130969922,
                2130969990, 2130969991, 2130969993, 2130969994, 2130970042, 2130970066, 2130970067, 2130970068,
                2130970069, 2130970070, 2130970071, 2130970072, 2130970073, 2130970074, 2130970075};
        t = new int[]{2130968645, 2130968657, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673,
                2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
                2130968682, 2130968683, 2130969170, 2130969171, 2130969243, 2130969434, 2130969438, 2130969522,
                2130969524, 2130970040, 2130970041};
        u = new int[]{16843065, 2130969159, 2130969193, 2130969198, 2130969454, 2130969701, 2130969703, 2130970002,
                2130970005, 2130970012};
        E = new int[]{2130968622, 2130968665, 2130969014, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067,
                2130969068, 2130969069, 2130969163, 2130969449, 2130969514, 2130969537, 2130969539, 2130969540,
                2130969642};
        F = new int[]{16843072, 2130968900, 2130969210, 2130969668, 2130969676};
        // G contains seven of S1's eight values and lacks only 2130969542. Because G also puts
        // fourteen smaller values first, 2130969544 is at position 20 in G but at position 7 in
        // S1.
        G = new int[]{16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968691, 2130968692, 2130968693,
                2130968694, 2130968696, 2130968697, 2130968698, 2130968699, 2130969136, 2130969381, 2130969382,
                2130969383, 2130969537, 2130969539, 2130969540, 2130969544, 2130969668, 2130969676, 2130969700};
        // e0, y1, E1, A4, C4, E5, F5, H5, I4, J4, Y5 and G7 each hold one value, so only position
        // 0 reaches anything in them.
        e0 = new int[]{2130968627};
        f0 = new int[]{2130969627, 2130969699};
        // g0 and Y4 share 2130968916, 2130968917, 2130968919, 2130968920 and 2130968922. g0 lacks
        // 2130968918 and 2130968921 and puts eight smaller values first, so 2130968916 is at
        // position 8 in g0 and at position 0 in Y4.
        g0 = new int[]{16843071, 16843072, 2130968747, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753,
                2130968916, 2130968917, 2130968919, 2130968920, 2130968922};
        i0 = new int[]{2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762,
                2130968763, 2130968764, 2130968765};
        k0 = new int[]{16843016, 2130968768, 2130968769, 2130968770};
        // l0 contains the pair 2130969668, 2130969676. That pair is the whole of R3 and also
        // appears in G, i5, q5 and a6, each time with 2130969676 directly after 2130969668.
        l0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968774, 2130968775,
                2130968779, 2130968780, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788, 2130968789,
                2130968790, 2130968791, 2130968792, 2130968793, 2130968798, 2130968799, 2130968800, 2130968802,
                2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130969031,
                2130969160, 2130969174, 2130969178, 2130969645, 2130969668, 2130969676, 2130969706, 2130969924,
                2130969939};
        a1 = new int[]{2130968773, 2130968794, 2130968795, 2130968796, 2130969665, 2130969718, 2130969719};
        b1 = new int[]{2130969194, 2130969196, 2130969197};
        f1 = new int[]{2130968814, 2130968817};
        i1 = new int[]{2130968815, 2130969412, 2130969666};
        m1 = new int[]{2130968829, 2130968830, 2130968831, 2130968923, 2130969047, 2130969048, 2130969049, 2130969050,
                2130969051, 2130969052, 2130969053, 2130969054, 2130969062, 2130969127, 2130969437, 2130969653,
                2130969655, 2130969763, 2130969973, 2130969975, 2130969976, 2130969983, 2130969986, 2130969989};
        n1 = new int[]{2130969258, 2130969259};
        o1 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969239};
        p1 = new int[]{16843015, 2130968728, 2130968738, 2130968739};
        // q1, r1, t1 and Y1 all start with 16842948 and share the run 2130969260 … 2130969305. q1
        // and r1 hold that run without gaps, t1 omits 2130969278 and 2130969301, and Y1 omits
        // 2130969294. Each omission moves every later value one position earlier than it would sit
        // in a gapless copy.
        q1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636,
                2130968685, 2130968686, 2130968687, 2130968767, 2130968905, 2130968906, 2130968993, 2130969095,
                2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
                2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969111, 2130969112,
                2130969113, 2130969150, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265,
                2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273,
                2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
                2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
                2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
                2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
                2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
                2130969315, 2130969318, 2130969323, 2130969504, 2130969505, 2130969553, 2130969560, 2130969566,
                2130969622, 2130969623, 2130969624, 2130970015, 2130970017, 2130970019, 2130970047};
        // r1 carries 16842965 … 16842969 and 16842998, which q1 lacks, so even the run the two
        // share begins at a different position in each.
        r1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968685, 2130968686, 2130968687,
                2130968767, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968902, 2130968905,
                2130968906, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
                2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110,
                2130969111, 2130969112, 2130969113, 2130969150, 2130969252, 2130969260, 2130969261, 2130969262,
                2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
                2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
                2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
                2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
                2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
                2130969303, 2130969304, 2130969305, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
                2130969312, 2130969313, 2130969314, 2130969315, 2130969318, 2130969319, 2130969323};
        s1 = new int[]{2130968908, 2130969565};
        t1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968633, 2130968636, 2130968685, 2130968686, 2130968687, 2130968767, 2130968901, 2130968905,
                2130968906, 2130968975, 2130968993, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099,
                2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
                2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969150, 2130969260, 2130969261,
                2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
                2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277,
                2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
                2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
                2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969302, 2130969303,
                2130969304, 2130969305, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
                2130969313, 2130969314, 2130969315, 2130969318, 2130969323, 2130969504, 2130969505, 2130969553,
                2130969560, 2130969566, 2130969624, 2130969751, 2130970017, 2130970019};
        u1 = new int[]{2130969238, 2130969761};
        v1 = new int[]{16842931, 2130969255, 2130969256, 2130969257, 2130969306, 2130969316, 2130969317};
        w1 = new int[]{2130968644, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958,
                2130968959, 2130968960, 2130969451};
        x1 = new int[]{2130968642, 2130968643, 2130968684, 2130968837, 2130968998, 2130969131, 2130969726, 2130969945};
        y1 = new int[]{2130969014};
        z1 = new int[]{2130968828, 2130969014, 2130969055, 2130969056, 2130969160, 2130969706, 2130969710};
        // E1 holds only A1's first value, 2130968688. Position 0 gives the same value in both
        // arrays, while position 1 exists only in A1.
        A1 = new int[]{2130968688, 2130968689};
        D1 = new int[]{16842766, 2130968665, 2130968666, 2130968703, 2130969014, 2130969031, 2130969070, 2130969071,
                2130969160, 2130969172, 2130969436, 2130969580, 2130969645, 2130969668, 2130969676, 2130969706,
                2130970035};
        E1 = new int[]{2130968688};
        G1 = new int[]{2130969227, 2130969329};
        H1 = new int[]{2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123};
        I1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969114, 2130969124, 2130969125, 2130969126,
                2130970024};
        J1 = new int[]{16843017, 16843264, 2130969129};
        // O1 is N1 without its middle value 16842960. Both start with 16842755 at position 0, but
        // 16842961 sits at position 2 in N1 and at position 1 in O1.
        N1 = new int[]{16842755, 16842960, 16842961};
        O1 = new int[]{16842755, 16842961};
        P1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        // Q1 and o1 both start with 16843173, while t4 holds that value at position 2, after
        // 16843093 and 16843097.
        Q1 = new int[]{16843173, 16844052};
        R1 = new int[]{2130968630, 2130968700, 2130968722, 2130968924, 2130968946, 2130969187, 2130969188, 2130969189,
                2130969190, 2130969535, 2130969647, 2130969648, 2130969650, 2130970049};
        S1 = new int[]{2130969381, 2130969382, 2130969383, 2130969537, 2130969539, 2130969540, 2130969542, 2130969544};
        // T1 starts with 16843551, 16843552 and 16843553, and U1 and W1 skip the last two of
        // these. As a result, T1's values from 16843554 through 2130969506 sit two positions later
        // than in those arrays.
        T1 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968950, 2130969130, 2130969504, 2130969506, 2130970015, 2130970017,
                2130970019};
        // U1 and W1 agree on positions 0 through 15, ending with 2130970017 and 2130970019. At
        // position 16, U1 has 2130970057 while W1 has 2130970053. Both have 21 entries, but W1
        // ends at 2130970063 and U1 goes on to 2130970064.
        U1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968950, 2130969130, 2130969504, 2130969506, 2130970017, 2130970019, 2130970057,
                2130970058, 2130970059, 2130970063, 2130970064};
        V1 = new int[]{2130968950, 2130968993, 2130969130, 2130969236, 2130969506, 2130969553, 2130969555, 2130969556,
                2130969557, 2130969558, 2130969720, 2130970017};
        W1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968950, 2130969130, 2130969504, 2130969506, 2130970017, 2130970019, 2130970053,
                2130970057, 2130970058, 2130970059, 2130970063};
        X1 = new int[]{2130969130, 2130969506, 2130969507, 2130969508, 2130969525, 2130969527, 2130969528, 2130970021,
                2130970022, 2130970023, 2130970044, 2130970045, 2130970046};
        Y1 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968685, 2130968686, 2130968687, 2130968767, 2130968905, 2130968906, 2130969150, 2130969260,
                2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
                2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
                2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
                2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
                2130969293, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
                2130969302, 2130969303, 2130969304, 2130969305, 2130969307, 2130969308, 2130969309, 2130969310,
                2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969318, 2130969323, 2130969435,
                2130969440, 2130969453, 2130969457};
        Z1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968981, 2130968986, 2130969447, 2130969704};
        a2 = new int[]{16842931, 16842996, 16842997, 16843137};
        b2 = new int[]{2130969191, 2130969195, 2130970011};
        f2 = new int[]{16843436, 16843437};
        g2 = new int[]{2130968658, 2130968659, 2130968660, 2130968661, 2130968665};
        m2 = new int[]{2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389};
        n2 = new int[]{16843296, 16843916, 2130969006, 2130969713, 2130969714, 2130969715, 2130969716};
        v2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968934,
                2130969014, 2130969173, 2130969175, 2130969176, 2130969177, 2130969179, 2130969180, 2130969645,
                2130969668, 2130969676, 2130969764, 2130969765, 2130969988};
        Q2 = new int[]{16842766, 2130968772, 2130969665, 2130969719};
        V2 = new int[]{16843277, 2130968665, 2130968963, 2130968964, 2130968965, 2130968966, 2130969520, 2130969629,
                2130970076, 2130970077, 2130970078};
        f3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969208, 2130969220, 2130969221, 2130969228,
                2130969229, 2130969234};
        q3 = new int[]{16843237, 2130968750, 2130968774, 2130968776, 2130968777, 2130968778, 2130968779, 2130969645,
                2130969668, 2130969676, 2130969755, 2130969764, 2130969765};
        // p1 and B3 both begin with 16843015 and 2130968728. B3 then inserts 2130968730,
        // 2130968732 and 2130968733 before 2130968738, so that value is at position 2 in p1 and
        // position 5 in B3. O3 holds 2130968738 at position 0 and B3's last value, 2130970037, at
        // position 1, and H5 holds 2130970037 alone.
        B3 = new int[]{16843015, 2130968728, 2130968730, 2130968732, 2130968733, 2130968738, 2130968766, 2130968781,
                2130969033, 2130969040, 2130970037};
        M3 = new int[]{2130969756, 2130969757};
        N3 = new int[]{2130968982, 2130968984, 2130968985, 2130968987, 2130969245};
        O3 = new int[]{2130968738, 2130970037};
        R3 = new int[]{2130969668, 2130969676};
        U3 = new int[]{2130969949, 2130969950, 2130969951, 2130969952, 2130970006, 2130970007, 2130970008};
        // V3 and Z3 differ only in their first value, 16843958 against 16842804. Positions 1 and 2
        // read the same values, 16844159 and 2130969328, in both arrays.
        V3 = new int[]{16843958, 16844159, 2130969328};
        Z3 = new int[]{16842804, 16844159, 2130969328};
        d4 = new int[]{2130968665, 2130968816, 2130969237};
        e4 = new int[]{2130969350, 2130969352, 2130969514, 2130969774, 2130969974};
        // k4's values 16842766, 16842960 and 16843156 reappear in l4 at positions 1, 2 and 4,
        // because l4 places 16842754 first and puts 16843014 between them.
        k4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        l4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968909,
                2130969179, 2130969180, 2130969523, 2130969702, 2130969996};
        m4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969579, 2130969767};
        n4 = new int[]{2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463};
        o4 = new int[]{2130968633, 2130968636, 2130968993, 2130969503, 2130969505, 2130969553, 2130969622, 2130969623,
                2130969624, 2130970017};
        p4 = new int[]{2130969526, 2130969529};
        q4 = new int[]{2130968639, 2130968947, 2130969252, 2130969464, 2130969504, 2130969707};
        r4 = new int[]{2130968967, 2130969253};
        s4 = new int[]{2130969875, 2130969876, 2130969877};
        t4 = new int[]{16843093, 16843097, 16843173, 2130969380, 2130969668};
        u4 = new int[]{2130968615, 2130968665, 2130969014, 2130969206, 2130969207, 2130969212, 2130969213, 2130969217,
                2130969218, 2130969219, 2130969231, 2130969232, 2130969233, 2130969234, 2130969242, 2130969448};
        v4 = new int[]{2130969153, 2130969215, 2130969450, 2130969537, 2130969542, 2130969544, 2130969668, 2130969676};
        w4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968706, 2130968984, 2130968985, 2130969004,
                2130969014, 2130969153, 2130969207, 2130969209, 2130969211, 2130969212, 2130969213, 2130969214,
                2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
                2130969230, 2130969232, 2130969234, 2130969235, 2130969448, 2130969668, 2130969676, 2130969768,
                2130969769, 2130969770, 2130969771, 2130969997};
        x4 = new int[]{2130968813, 2130969873};
        y4 = new int[]{2130968646, 2130968989, 2130968990, 2130968991, 2130969327, 2130969431, 2130969439, 2130969509,
                2130969518, 2130969531, 2130969646, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738,
                2130969998, 2130969999, 2130970000};
        z4 = new int[]{16843126, 16843465, 2130969534};
        A4 = new int[]{2130969752};
        B4 = new int[]{16842972, 16843551, 2130969294, 2130969504, 2130970047};
        C4 = new int[]{2130969412};
        E4 = new int[]{2130969455, 2130970039};
        F4 = new int[]{2130969536, 2130969543};
        G4 = new int[]{16842948, 16842987, 16842993, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076,
                2130969254, 2130969644, 2130969725, 2130969740};
        I4 = new int[]{2130969200};
        J4 = new int[]{2130968695};
        L4 = new int[]{16842804, 16843087, 16843088, 2130968665, 2130968968, 2130968971, 2130969014, 2130969128,
                2130969161, 2130969514, 2130969764, 2130969765, 2130969972};
        M4 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635,
                2130968648, 2130968655, 2130968665, 2130968818, 2130968899, 2130968970, 2130969137, 2130969153,
                2130969161, 2130969181, 2130969251, 2130969625, 2130969626, 2130969656, 2130969657, 2130969658,
                2130969772, 2130969781, 2130970036, 2130970048};
        N4 = new int[]{2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968935, 2130968936, 2130968937,
                2130968938, 2130968939};
        Y4 = new int[]{2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969668,
                2130969676, 2130969764, 2130969765};
        i5 = new int[]{16843039, 16843040, 16843840, 2130968665, 2130968690, 2130968927, 2130969668, 2130969676};
        o5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969151, 2130969152, 2130969240, 2130969241,
                2130969456, 2130969946, 2130969947, 2130969948, 2130969953, 2130969954, 2130969955, 2130969959,
                2130969960, 2130969961, 2130969962, 2130969963, 2130969967, 2130969968, 2130969969, 2130970002,
                2130970003, 2130970004, 2130970009, 2130970010, 2130970011};
        p5 = new int[]{2130969722, 2130969723, 2130969724};
        q5 = new int[]{16843039, 2130968613, 2130968637, 2130968662, 2130968665, 2130968666, 2130969014, 2130969432,
                2130969668, 2130969676};
        B5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969574};
        C5 = new int[]{16842960, 2130968907};
        D5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        E5 = new int[]{16843161};
        F5 = new int[]{2130968972};
        G5 = new int[]{16843044, 16843045, 16843074, 2130969708, 2130969733, 2130969840, 2130969841, 2130969843,
                2130969956, 2130969957, 2130969958, 2130970001, 2130970013, 2130970014};
        H5 = new int[]{2130970037};
        I5 = new int[]{16842754, 16842994, 16843087};
        // J5 holds 27 values rising by one from 2130969844 to 2130969872, except that 2130969866
        // and 2130969869 are absent. As a result, 2130969872 is at position 26 rather than 28.
        J5 = new int[]{2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851,
                2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859,
                2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969867, 2130969868,
                2130969870, 2130969871, 2130969872};
        K5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969115, 2130969125, 2130969878, 2130969934};
        Y5 = new int[]{2130969929};
        a6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968711, 2130968712,
                2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720,
                2130968721, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968948,
                2130968949, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027,
                2130969028, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969041,
                2130969042, 2130969046, 2130969155, 2130969156, 2130969157, 2130969158, 2130969164, 2130969165,
                2130969166, 2130969167, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969562,
                2130969563, 2130969564, 2130969576, 2130969577, 2130969578, 2130969668, 2130969676, 2130969744,
                2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969778, 2130969779,
                2130969780};
        // 16842804 is position 0 in v7, and also in q, r, l0, Z3, L4, M4 and A7.
        v7 = new int[]{16842804, 2130969029, 2130969030};
        z7 = new int[]{16842927, 16843072, 2130968729, 2130968826, 2130968827, 2130968910, 2130968911, 2130968912,
                2130968913, 2130968914, 2130968915, 2130969349, 2130969351, 2130969433, 2130969448, 2130969512,
                2130969513, 2130969574, 2130969773, 2130969775, 2130969776, 2130969973, 2130969977, 2130969978,
                2130969979, 2130969980, 2130969981, 2130969982, 2130969984, 2130969985};
        A7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968665, 2130969705};
        // B7 repeats T1's values 16843552 … 16843560, 16843770 and 16843840, but without T1's
        // leading 16843551, and then ends with 2130970015. That gives 12 entries, positions 0 to
        // 11.
        B7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130970015};
        C7 = new int[]{16842960, 2130968654, 2130968903, 2130968904, 2130969009, 2130969253, 2130969501, 2130969553,
                2130969741, 2130970016, 2130970018};
        D7 = new int[]{2130968907, 2130969638, 2130969639, 2130969640, 2130969641};
        E7 = new int[]{16842752, 16842970, 2130969538, 2130969541, 2130969944};
        // F7 holds 16842964, 2130968665 and 2130968666. The last two also sit together in D1 at
        // positions 1–2, in v2 at positions 6–7 and in q5 at positions 4–5.
        F7 = new int[]{16842964, 2130968665, 2130968666};
        // G7's one value, 16842948, is also position 0 of q1, r1, t1, Y1 and G4.
        G7 = new int[]{16842948};
        // This is the last assignment; once it runs, every field has its value and class
        // initialization finishes. Nothing later reassigns any field, so each value a reader sees
        // is the one set in this block.
        H7 = new int[]{16842960, 16842994, 16842995};
    }
}
