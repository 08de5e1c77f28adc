/*
 * Applies one fixed round of bitwise mixing to the fields of a shared jl object. It reads some
 * fields as masks and overwrites others with new AND, AND-NOT, OR and XOR combinations of them.
 * The jn entry point a does all the work in one straight pass with no branches or loops, so the
 * same starting field values always give the same end values. Many fields act both as inputs and
 * as temporaries that are reassigned several times, so the statements must run in exactly this
 * order. Swapping two statements that touch the same field changes the result.
 */
package com.google.android.gms.f;

/**
 * Holds no state of its own besides the jl reference. Every effect of a call lands in that
 * object's fields, so two jy instances built on the same jl act on the same data.
 */
final class jy implements jn {
    /**
     * Held by reference, so changes made by a are visible to every other holder of the same jl
     * object.
     */
    final jl a;

    /**
     * Accepts null without complaint; a null reference only fails later, with a
     * NullPointerException at the first field read inside a.
     */
    jy(jl state) {
        a = state;
    }

    /**
     * Every step is a bitwise operation, so each bit position is computed independently and no
     * carries or overflow can arise. Neither array is touched, so callers may pass null for both.
     * Several fields are XORed into their own prior values, so a second call starts from what the
     * first one left and does not simply repeat its output.
     */
    @Override
    public void a(byte[] state, byte[] k) {
        // Boolean AND/OR/XOR network over the shared state words; the arguments are not used.
        jl state2 = this.a;

        // These three lines build aF = bK ^ (ci & ~(aD ^ aF)). For one bit with aD=1, aF=0 and
        // ci=1, the inner XOR gives 1, ci & ~1 gives 0, and aF ends equal to bK. The result is
        // only a temporary that the next update folds into F.
        state2.aF = state2.aD ^ state2.aF;
        state2.aF = state2.ci & ~state2.aF;
        state2.aF = state2.bK ^ state2.aF;

        // F is XORed with its own old value, so its prior contents carry forward. Nearly every
        // statement in the first block reads this new F, which is why it must be updated before
        // them.
        state2.F = state2.aF ^ state2.F;

        // From here aF, bK and aD are reused as temporaries. Their earlier values have already
        // been consumed, so overwriting them lets later reads see F-derived values instead.
        state2.aF = state2.p | state2.F;
        state2.bK = state2.al | state2.F;
        // aD = F & al is built again further down as cD = F & ~(F & ~al), which reduces to the
        // same F & al.
        state2.aD = state2.F & state2.al;
        state2.s = state2.N & state2.aD;

        state2.bZ = state2.al ^ state2.F;
        state2.bX = state2.N & ~state2.bZ;
        state2.bX = state2.bK ^ state2.bX;
        // W = bZ ^ (N & bZ) reduces to bZ & ~N. When N is 1 the XOR cancels bZ to 0; when N is 0
        // it leaves bZ unchanged.
        state2.W = state2.N & state2.bZ;
        state2.W = state2.bZ ^ state2.W;
        state2.ce = state2.N & ~state2.bZ;
        state2.aR = state2.bZ ^ state2.N;
        state2.ag = state2.N & ~state2.F;
        state2.cw = state2.N & state2.F;
        state2.cw = state2.bK ^ state2.cw;
        // bK has already been consumed into bX and cw, so it can be recycled here. Moving this
        // pair earlier would feed the wrong bK into those two results.
        state2.bK = state2.N & state2.F;
        state2.bK = state2.aD ^ state2.bK;
        state2.aD = state2.F & state2.p;

        state2.cx = state2.al & ~state2.F;
        state2.cy = state2.N & ~state2.cx;
        // cz = (al & ~F) | F simplifies to al | F, the same value bK held after its first
        // assignment. It is XORed into bR and then overwritten in place.
        state2.cz = state2.cx | state2.F;
        state2.cA = state2.N & state2.cz;
        state2.cA = state2.cx ^ state2.cA;
        state2.bR = state2.cz ^ state2.bR;
        state2.cz = state2.N & state2.cz;
        state2.cz = state2.bZ ^ state2.cz;
        state2.cx = state2.N & ~state2.cx;
        state2.bZ = state2.N & state2.F;
        state2.bZ = state2.al ^ state2.bZ;

        state2.cB = state2.N & ~state2.F;
        state2.cC = state2.F & ~state2.al;
        // cD = F & ~cC with cC = F & ~al collapses to F & al. For F=1 and al=1, cC is 0 and cD is
        // 1; for F=1 and al=0, cC is 1 and cD is 0.
        state2.cD = state2.F & ~state2.cC;
        state2.cy = state2.cD ^ state2.cy;
        state2.aH = state2.cD ^ state2.aH;
        state2.cD = state2.N & ~state2.cC;
        // cD = cC ^ (N & ~cC) equals cC | N. With cC=1 the AND term is 0 and the XOR keeps 1; with
        // cC=0 the XOR just returns N.
        state2.cD = state2.cC ^ state2.cD;
        state2.cB = state2.cC ^ state2.cB;
        state2.cE = state2.N & ~state2.cC;
        state2.cE = state2.F ^ state2.cE;
        state2.cF = state2.cC ^ state2.N;

        // A second chain starts from bP XORed with y. Its outputs land in L through bd and in aL
        // through bq and aZ, independent of the F values above.
        state2.bP = state2.y ^ state2.bP;
        state2.cG = state2.bP & state2.bT;
        state2.cG = state2.ak ^ state2.cG;
        // Bits of cG survive only where O is set and the earlier combination is clear, then co is
        // XORed over them. O thus gates this whole sub-chain.
        state2.cG = state2.O & ~state2.cG;
        state2.cG = state2.co ^ state2.cG;

        state2.bd = state2.cG ^ state2.bd;
        state2.L = state2.bd ^ state2.L;
        state2.bq = state2.bP ^ state2.bq;
        state2.bq = state2.O & ~state2.bq;
        state2.bq = state2.az ^ state2.bq;
        // bq is cleared wherever G is set, using G's entry value. G is rewritten much later, so
        // this read must stay ahead of that update.
        state2.bq = state2.bq & ~state2.G;
        state2.z = state2.bP ^ state2.z;
        state2.aZ = state2.z ^ state2.aZ;
        state2.bq = state2.aZ ^ state2.bq;
        state2.aL = state2.bq ^ state2.aL;
        // a is narrowed by clearing the bits set in bz, and cn, bf and finally Q inherit this
        // through XOR. bz is rewritten later, so this uses its entry value.
        state2.a = state2.a & ~state2.bz;
        state2.cn = state2.a ^ state2.cn;
        state2.bf = state2.cn ^ state2.bf;
        state2.bf = state2.ax & ~state2.bf;
        state2.bf = state2.q ^ state2.bf;
        // Q changes here and again further down. Every read of Q between the two updates sees this
        // first value, including the long group of Q-gated terms that follows.
        state2.Q = state2.bf ^ state2.Q;
        state2.bf = state2.bW ^ state2.Q;
        // Each of the following chains first masks a field with Q, keeping bits where Q is set or
        // where it is clear. It then mixes in a second field and often gates the outcome with A.
        // The field is overwritten with its own masked form, so its entry value is consumed here.
        state2.aC = state2.Q & ~state2.aC;
        state2.bL = state2.Q & state2.bL;
        state2.bL = state2.bV ^ state2.bL;
        state2.bL = state2.A & ~state2.bL;
        state2.bV = state2.Q & ~state2.I;

        state2.bV = state2.n ^ state2.bV;
        state2.bV = state2.A & state2.bV;
        state2.n = state2.Q & state2.Y;
        state2.n = state2.ah ^ state2.n;
        state2.bO = state2.Q & state2.bO;
        state2.bO = state2.A & state2.bO;
        state2.bO = state2.aC ^ state2.bO;
        // bO is ORed with bu rather than XORed, so every bit set in bu forces the matching bit of
        // bO to 1 regardless of the Q and A terms above.
        state2.bO = state2.bu | state2.bO;
        state2.aA = state2.Q & state2.aA;
        state2.aA = state2.bI ^ state2.aA;
        state2.B = state2.Q & state2.B;
        state2.B = state2.A & ~state2.B;
        state2.cj = state2.Q & ~state2.cj;
        state2.cj = state2.bW ^ state2.cj;
        state2.cj = state2.A & ~state2.cj;
        state2.cj = state2.aA ^ state2.cj;
        state2.cj = state2.bu | state2.cj;
        state2.aa = state2.Q & ~state2.aa;
        state2.aa = state2.bH ^ state2.aa;
        state2.bL = state2.aa ^ state2.bL;

        state2.cj = state2.bL ^ state2.cj;
        // h takes the combined value of the bL and cj chains by XOR into its own old bits. The
        // lines after it derive the AND, OR and AND-NOT forms of h and L for reuse below.
        state2.h = state2.cj ^ state2.h;
        state2.aD = state2.h & ~state2.aD;
        state2.cj = state2.h & ~state2.L;
        state2.bL = state2.L | state2.h;
        // aa = (L | h) & ~L reduces to h & ~L, the same value just written to cj. Both copies
        // exist because cj and aa are later changed in different ways.
        state2.aa = state2.bL & ~state2.L;
        state2.bH = state2.h & state2.L;
        state2.aA = state2.L & ~state2.h;
        state2.aB = state2.Q & state2.aB;
        state2.aB = state2.bc ^ state2.aB;
        state2.bV = state2.aB ^ state2.bV;
        state2.bV = state2.bu | state2.bV;
        state2.bg = state2.Q & ~state2.bg;
        state2.bg = state2.bm ^ state2.bg;
        state2.bg = state2.A & state2.bg;
        state2.bg = state2.n ^ state2.bg;
        state2.bV = state2.bg ^ state2.bV;
        // V gets the final XOR of the bg and bV chains. The very next line reads the new V, so the
        // two must stay in this order.
        state2.V = state2.bV ^ state2.V;
        state2.aH = state2.V & ~state2.aH;
        state2.ck = state2.Q & state2.ck;
        state2.ck = state2.J ^ state2.ck;
        state2.ck = state2.A & state2.ck;
        state2.ck = state2.bf ^ state2.ck;
        state2.bM = state2.Q & ~state2.bM;
        state2.bM = state2.bo ^ state2.bM;
        state2.av = state2.Q & ~state2.av;
        state2.av = state2.ar ^ state2.av;
        state2.av = state2.A & ~state2.av;
        state2.av = state2.bM ^ state2.av;
        state2.av = state2.av & ~state2.bu;
        state2.av = state2.ck ^ state2.av;
        // cf is updated from av. Then av is at once reused to hold cf | bE, discarding the value
        // that was just folded in.
        state2.cf = state2.av ^ state2.cf;
        state2.av = state2.cf | state2.bE;
        // d keeps only bits where Q is clear, then bI is XORed in. The result feeds B and finally
        // v.
        state2.d = state2.d & ~state2.Q;
        state2.d = state2.bI ^ state2.d;

        state2.B = state2.d ^ state2.B;
        state2.bO = state2.B ^ state2.bO;
        state2.v = state2.bO ^ state2.v;

        // t keeps only bits where the narrowed a is clear, then is gated by bn. bn is rewritten
        // much later, so this read uses its entry value.
        state2.t = state2.t & ~state2.a;
        state2.t = state2.bn & ~state2.t;
        state2.t = state2.bB ^ state2.t;
        state2.by = state2.t ^ state2.by;
        // M is updated here and then read by almost every statement up to the D update, acting as
        // the main selector of this block. A second XOR into M comes far below, after these reads
        // are done.
        state2.M = state2.by ^ state2.M;
        state2.by = state2.M & ~state2.ao;
        state2.by = state2.R ^ state2.by;
        // t and by split one value by ac. t keeps the bits of by where ac is clear, and by becomes
        // ac | by, so the two share their bits outside ac.
        state2.t = state2.by & ~state2.ac;
        state2.by = state2.ac | state2.by;
        state2.bB = state2.cb ^ state2.M;
        state2.bO = state2.bB & ~state2.ac;
        state2.bh = state2.bB ^ state2.bh;
        state2.B = state2.bv ^ state2.M;
        state2.B = state2.B & ~state2.ac;
        state2.d = state2.M & state2.ci;
        state2.d = state2.R ^ state2.d;
        state2.aK = state2.aK | state2.M;
        state2.aK = state2.r ^ state2.aK;
        state2.bN = state2.M | state2.bN;
        state2.bN = state2.ba ^ state2.bN;
        state2.bN = state2.bC | state2.bN;
        state2.ba = state2.af ^ state2.M;
        state2.aW = state2.ba ^ state2.aW;
        state2.ba = state2.M & ~state2.ci;
        state2.ba = state2.cb ^ state2.ba;
        state2.aM = state2.aM | state2.M;
        state2.aM = state2.aS ^ state2.aM;
        state2.r = state2.aq | state2.M;
        state2.r = state2.bC | state2.r;
        state2.bI = state2.M & state2.R;
        state2.ck = state2.bI & ~state2.ac;
        state2.bM = state2.M & state2.E;
        // bM = E ^ (M & E) equals E & ~M. For E=1 and M=1 it gives 0, for E=1 and M=0 it gives 1,
        // and for E=0 it always gives 0.
        state2.bM = state2.E ^ state2.bM;
        state2.bO = state2.bM ^ state2.bO;
        state2.bM = state2.M & ~state2.aN;
        state2.bM = state2.R ^ state2.bM;
        state2.t = state2.bM ^ state2.t;
        // ORing with ay sets t wherever ay is set. ay is rewritten much later, so these reads use
        // its entry value.
        state2.t = state2.ay | state2.t;
        state2.bQ = state2.M & state2.bQ;
        state2.bQ = state2.bw ^ state2.bQ;
        state2.bM = state2.bD & ~state2.M;
        state2.bM = state2.aO ^ state2.bM;
        state2.bM = state2.bM & ~state2.bC;
        state2.bM = state2.bj ^ state2.bM;
        state2.bM = state2.ae & ~state2.bM;
        state2.bM = state2.aW ^ state2.bM;
        // bi is updated by XOR and later gates several terms in the blocks driven by bn and bl, as
        // bi & x, bi & ~x or x | bi.
        state2.bi = state2.bM ^ state2.bi;
        state2.bM = state2.M & state2.E;
        state2.bM = state2.bM & ~state2.ac;
        state2.aW = state2.M & ~state2.E;
        state2.aW = state2.R ^ state2.aW;
        state2.aW = state2.aW & ~state2.ac;
        state2.aW = state2.ba ^ state2.aW;
        state2.aW = state2.aW & ~state2.ay;
        state2.aW = state2.d ^ state2.aW;
        // ORing with U forces bits wherever U is set. U is only read in this method, so it acts as
        // a fixed mask.
        state2.aW = state2.U | state2.aW;
        state2.d = state2.M & state2.bw;
        state2.r = state2.d ^ state2.r;
        state2.r = state2.ae & state2.r;
        state2.d = state2.M & ~state2.ci;
        state2.d = state2.bJ ^ state2.d;
        state2.ba = state2.ac | state2.d;
        state2.bM = state2.d ^ state2.bM;
        state2.bU = state2.bU | state2.M;
        state2.bU = state2.aJ ^ state2.bU;
        state2.bU = state2.bU & ~state2.bC;
        state2.bU = state2.aK ^ state2.bU;
        state2.aK = state2.M & state2.ci;
        state2.aK = state2.bJ ^ state2.aK;
        state2.B = state2.aK ^ state2.B;
        state2.B = state2.ay | state2.B;
        state2.B = state2.bO ^ state2.B;
        state2.B = state2.B | state2.U;
        state2.bO = state2.M & state2.cb;
        state2.bO = state2.bJ ^ state2.bO;
        state2.an = state2.M & state2.an;
        state2.an = state2.as ^ state2.an;
        state2.bN = state2.an ^ state2.bN;
        state2.an = state2.M & ~state2.bJ;
        state2.an = state2.cb ^ state2.an;
        state2.bS = state2.an ^ state2.bS;
        state2.ck = state2.an ^ state2.ck;
        state2.ck = state2.ck & ~state2.ay;
        state2.af = state2.af | state2.M;
        state2.af = state2.as ^ state2.af;
        state2.af = state2.bC | state2.af;
        state2.af = state2.aM ^ state2.af;
        state2.af = state2.ae & state2.af;
        state2.af = state2.bN ^ state2.af;
        // Z is XORed into here and not read again in this method.
        state2.Z = state2.af ^ state2.Z;
        state2.af = state2.M & state2.E;
        state2.af = state2.aN ^ state2.af;
        // aN now holds ac & ~af instead of its entry value. This is correct only because every
        // earlier read of aN, such as M & ~aN, has already happened.
        state2.aN = state2.ac & ~state2.af;
        state2.aN = state2.an ^ state2.aN;
        state2.aN = state2.aN & ~state2.ay;
        state2.aN = state2.bM ^ state2.aN;
        state2.aN = state2.U | state2.aN;
        state2.af = state2.ac | state2.af;
        state2.af = state2.bI ^ state2.af;
        state2.af = state2.ay | state2.af;
        state2.af = state2.bS ^ state2.af;
        state2.af = state2.af & ~state2.U;
        state2.bS = state2.M & ~state2.ao;
        state2.bS = state2.ac | state2.bS;
        state2.bS = state2.bO ^ state2.bS;
        state2.t = state2.bS ^ state2.t;
        state2.aW = state2.t ^ state2.aW;
        // j is updated from the t and aW chains. It is then paired with bE to build the terms that
        // feed ad, aI and k.
        state2.j = state2.aW ^ state2.j;

        state2.aW = state2.j ^ state2.bE;
        state2.t = state2.aW & ~state2.al;
        state2.bS = state2.bE & ~state2.j;
        state2.bO = state2.bS & state2.al;
        state2.bI = state2.bE & ~state2.j;
        state2.bM = state2.bE & state2.j;
        // bM = j ^ (bE & j) simplifies to j & ~bE. The line two above computes bI as bE & ~j, the
        // mirror case.
        state2.bM = state2.j ^ state2.bM;
        state2.t = state2.bM ^ state2.t;
        state2.t = state2.aL & ~state2.t;
        state2.bD = state2.M & ~state2.bD;
        state2.bD = state2.bw ^ state2.bD;
        state2.bD = state2.bC | state2.bD;
        state2.bD = state2.bQ ^ state2.bD;
        state2.bD = state2.ae & ~state2.bD;
        state2.bD = state2.bU ^ state2.bD;
        state2.ad = state2.bD ^ state2.ad;
        // bK, built in the first block as (N & F) ^ (F & al), is masked here by the new ad. This
        // and the following lines combine first-block temporaries with ad and V, so those
        // temporaries must not be overwritten before this point.
        state2.bK = state2.bK & state2.ad;
        state2.bK = state2.bX ^ state2.bK;
        state2.bK = state2.V & ~state2.bK;
        state2.cx = state2.ad | state2.cx;
        state2.cx = state2.bX ^ state2.cx;
        state2.aH = state2.cx ^ state2.aH;
        state2.ag = state2.ag & ~state2.ad;
        state2.ag = state2.bR ^ state2.ag;
        state2.ag = state2.V & state2.ag;
        state2.cx = state2.cy & state2.ad;
        state2.cx = state2.ce ^ state2.cx;
        state2.bK = state2.cx ^ state2.bK;
        state2.bK = state2.aL & ~state2.bK;
        state2.bK = state2.aH ^ state2.bK;
        // aI is XORed with the result and later gates the y-driven terms, as in aI & ~x.
        state2.aI = state2.bK ^ state2.aI;
        state2.bK = state2.ad & state2.bR;
        state2.bK = state2.al ^ state2.bK;
        state2.cF = state2.ad & ~state2.cF;
        state2.cF = state2.i ^ state2.cF;
        state2.cF = state2.V & ~state2.cF;
        state2.cC = state2.cC & state2.ad;
        state2.cC = state2.cA ^ state2.cC;
        state2.cC = state2.V & ~state2.cC;
        state2.cC = state2.bK ^ state2.cC;
        state2.bK = state2.cB & state2.ad;
        state2.bK = state2.cD ^ state2.bK;
        state2.bK = state2.V & state2.bK;
        state2.cD = state2.ad | state2.al;
        state2.cD = state2.aR ^ state2.cD;
        state2.cA = state2.ad & ~state2.aR;
        state2.cA = state2.bZ ^ state2.cA;
        state2.cA = state2.V & state2.cA;
        state2.cA = state2.cD ^ state2.cA;
        state2.cE = state2.cE & ~state2.ad;
        state2.cE = state2.bR ^ state2.cE;
        state2.cy = state2.ad & ~state2.cy;
        state2.cy = state2.al ^ state2.cy;
        state2.cF = state2.cy ^ state2.cF;
        state2.cF = state2.aL & ~state2.cF;
        state2.cF = state2.cA ^ state2.cF;
        // ae is XORed in with its entry value. It is only reassigned later in the bn block, so
        // moving this line past that reassignment would change cF.
        state2.cF = state2.cF ^ state2.ae;
        state2.cw = state2.ad & ~state2.cw;
        state2.cw = state2.aR ^ state2.cw;
        state2.ag = state2.cw ^ state2.ag;
        state2.s = state2.s & state2.ad;
        state2.s = state2.W ^ state2.s;
        state2.bK = state2.s ^ state2.bK;
        state2.bK = state2.aL & ~state2.bK;
        state2.bK = state2.cC ^ state2.bK;
        // k receives its update by XOR and is not read again in this method.
        state2.k = state2.bK ^ state2.k;

        state2.cB = state2.cB & state2.ad;
        state2.cB = state2.cz ^ state2.cB;
        state2.cB = state2.V & ~state2.cB;
        state2.cB = state2.cE ^ state2.cB;
        state2.cB = state2.aL & state2.cB;
        state2.cB = state2.ag ^ state2.cB;
        // bu is XORed with cB. Its new value then serves as the OR or AND-NOT gate in the Q and A
        // terms near the end, while earlier uses saw its entry value.
        state2.bu = state2.cB ^ state2.bu;
        state2.aS = state2.M & ~state2.aS;
        state2.aS = state2.aq ^ state2.aS;
        state2.aS = state2.aS & ~state2.bC;
        state2.aq = state2.M & ~state2.E;
        state2.aq = state2.bJ ^ state2.aq;
        state2.aq = state2.aq & state2.ac;
        state2.aq = state2.bB ^ state2.aq;
        state2.bB = state2.M & ~state2.ci;
        state2.bB = state2.bv ^ state2.bB;
        state2.ba = state2.bB ^ state2.ba;
        state2.ck = state2.ba ^ state2.ck;
        state2.af = state2.ck ^ state2.af;
        // bz changes only here, after its entry value was used to narrow a. Later reads of bz in
        // the bn block see this new value.
        state2.bz = state2.af ^ state2.bz;
        state2.bv = state2.M & state2.bv;
        state2.bv = state2.E ^ state2.bv;
        state2.bv = state2.ac | state2.bv;
        state2.bv = state2.d ^ state2.bv;
        state2.bv = state2.bv & ~state2.ay;
        state2.bv = state2.aq ^ state2.bv;
        state2.aN = state2.bv ^ state2.aN;
        state2.br = state2.aN ^ state2.br;
        state2.aN = state2.br | state2.H;
        state2.bv = state2.bY & ~state2.br;
        state2.ao = state2.M & ~state2.ao;
        state2.ao = state2.bx ^ state2.ao;
        state2.by = state2.ao ^ state2.by;
        state2.by = state2.ay | state2.by;
        state2.by = state2.bh ^ state2.by;
        state2.B = state2.by ^ state2.B;
        // aj receives the combined value of the by and B chains. The next group derives about
        // twenty combinations of aj with h, L, F, p and the h/L forms above, which the x-driven
        // and D-driven parts read.
        state2.aj = state2.B ^ state2.aj;

        state2.B = state2.aj & ~state2.h;
        state2.by = state2.aj & state2.h;
        state2.by = state2.L ^ state2.by;
        state2.bh = state2.aj & state2.bH;
        state2.ao = state2.aj & state2.h;
        state2.ao = state2.bL ^ state2.ao;
        state2.bx = state2.F & ~state2.aj;
        state2.aq = state2.aj & ~state2.p;
        state2.d = state2.aj & state2.aA;
        state2.d = state2.bH ^ state2.d;
        state2.af = state2.aj & ~state2.h;
        state2.af = state2.bH ^ state2.af;
        state2.ck = state2.aj & ~state2.L;
        state2.ck = state2.bL ^ state2.ck;
        state2.ba = state2.aa ^ state2.aj;
        state2.bB = state2.aj | state2.F;
        // bJ = (aj | F) & ~F reduces to aj & ~F. For aj=1 and F=0 it is 1, and whenever F is 1 it
        // is 0.
        state2.bJ = state2.bB & ~state2.F;
        state2.cB = state2.p | state2.bB;
        state2.ag = state2.bB & ~state2.p;
        state2.cE = state2.aj & state2.F;
        // cz = F & ~(aj & F) reduces to F & ~aj, the same value held in bx. The copies stay
        // separate because each is used and rewritten differently later.
        state2.cz = state2.F & ~state2.cE;
        state2.bK = state2.cz & ~state2.p;
        state2.cC = state2.p | state2.cz;
        state2.s = state2.bL ^ state2.aj;
        state2.W = state2.aj & state2.h;
        state2.cw = state2.aj ^ state2.F;
        state2.aR = state2.aj & ~state2.bH;
        state2.aR = state2.h ^ state2.aR;
        state2.aa = state2.aj & ~state2.aa;
        state2.aa = state2.L ^ state2.aa;
        state2.cA = state2.aj & state2.aA;
        state2.cA = state2.h ^ state2.cA;
        state2.cy = state2.aj & ~state2.F;
        state2.cy = state2.cy & ~state2.p;
        state2.bR = state2.aj & state2.cj;
        state2.bR = state2.bH ^ state2.bR;
        state2.cD = state2.aj & state2.h;
        state2.cD = state2.bH ^ state2.cD;

        state2.bH = state2.M & ~state2.E;
        state2.bH = state2.bj ^ state2.bH;
        state2.aS = state2.bH ^ state2.aS;
        state2.r = state2.aS ^ state2.r;
        // D takes the final value of the r chain. The lines that follow read it through forms such
        // as D & ~h, D | ba and x & ~D.
        state2.D = state2.r ^ state2.D;

        state2.r = state2.D & ~state2.h;
        state2.r = state2.by ^ state2.r;
        state2.cA = state2.cA & ~state2.D;
        state2.cA = state2.s ^ state2.cA;

        state2.s = state2.bh & ~state2.D;
        state2.s = state2.L ^ state2.s;
        // Clearing the bits where ab is set recurs throughout this block. ab is never written in
        // this method, so it acts as a fixed mask.
        state2.s = state2.s & ~state2.ab;
        state2.bR = state2.bR & ~state2.D;
        state2.bR = state2.W ^ state2.bR;

        state2.bL = state2.bL | state2.D;
        state2.bL = state2.ao ^ state2.bL;
        state2.bL = state2.bL & ~state2.ab;
        state2.ao = state2.cD & ~state2.D;
        state2.ao = state2.aA ^ state2.ao;
        state2.ao = state2.ao & ~state2.ab;
        state2.aA = state2.cj & ~state2.D;
        state2.aA = state2.cD ^ state2.aA;
        state2.aA = state2.aA & ~state2.ab;

        state2.aA = state2.bR ^ state2.aA;
        // T gates the result, keeping bits where T is set and the combined value is clear. Like
        // ab, T is only read here.
        state2.aA = state2.T & ~state2.aA;
        state2.bR = state2.D & ~state2.h;
        state2.bR = state2.cj ^ state2.bR;
        state2.cj = state2.d & ~state2.D;
        state2.cj = state2.aa ^ state2.cj;
        state2.ao = state2.cj ^ state2.ao;
        state2.ao = state2.T & ~state2.ao;
        state2.cj = state2.v & ~state2.D;
        state2.aa = state2.D | state2.ba;
        state2.aa = state2.aa & ~state2.ab;
        state2.ck = state2.ck | state2.D;
        state2.ck = state2.af ^ state2.ck;
        state2.ck = state2.ab | state2.ck;
        state2.ck = state2.r ^ state2.ck;
        state2.aA = state2.ck ^ state2.aA;

        // c, and later cd, e and w, each get one XOR update from this D-driven block. The order
        // matters because cd, e and w are read by later blocks.
        state2.c = state2.aA ^ state2.c;

        state2.aA = state2.D & state2.B;
        state2.aA = state2.aA & ~state2.ab;
        state2.aA = state2.bR ^ state2.aA;
        state2.aA = state2.T & ~state2.aA;
        state2.bR = state2.aR & ~state2.D;
        state2.bR = state2.by ^ state2.bR;

        state2.aa = state2.bR ^ state2.aa;
        state2.ao = state2.aa ^ state2.ao;

        state2.cd = state2.ao ^ state2.cd;

        state2.bh = state2.D & ~state2.bh;

        state2.bh = state2.aR ^ state2.bh;
        state2.s = state2.bh ^ state2.s;
        state2.ba = state2.D & ~state2.ba;
        state2.ba = state2.by ^ state2.ba;
        state2.bL = state2.ba ^ state2.bL;
        state2.bL = state2.T & ~state2.bL;
        state2.bL = state2.s ^ state2.bL;
        state2.e = state2.bL ^ state2.e;

        state2.B = state2.D & state2.B;
        state2.B = state2.d ^ state2.B;
        state2.B = state2.ab | state2.B;
        state2.B = state2.cA ^ state2.B;
        state2.aA = state2.B ^ state2.aA;
        state2.w = state2.aA ^ state2.w;

        // These lines expand cF and the new w into their two-input forms. d = (cF & ~w) | w
        // reduces to cF | w, the same as aA. s = w & ~(w & ~cF) reduces to w & cF, the same as ba.
        state2.aA = state2.cF | state2.w;
        state2.B = state2.cF ^ state2.w;
        state2.cA = state2.cF & ~state2.w;
        state2.d = state2.cA | state2.w;
        state2.bL = state2.w & ~state2.cF;
        state2.s = state2.w & ~state2.bL;
        state2.ba = state2.w & state2.cF;
        // The narrowed a from the Q block is XORed into at, starting a chain through bk and aY
        // that updates S.
        state2.at = state2.a ^ state2.at;
        state2.bk = state2.at ^ state2.bk;
        state2.bk = state2.bn & ~state2.bk;
        state2.bk = state2.aQ ^ state2.bk;
        state2.aY = state2.bk ^ state2.aY;
        // S is updated here and, together with bC, drives the next block as a selector. S is
        // reused as a temporary later, but only after its last read as this value.
        state2.S = state2.aY ^ state2.S;
        state2.aY = state2.S & ~state2.bC;
        state2.bk = state2.aY & ~state2.bs;
        state2.aY = state2.aY & ~state2.bs;
        state2.aQ = state2.bC | state2.S;
        // at = aQ ^ (bs | aQ) simplifies to bs & ~aQ. When aQ is 1 both sides are 1 and cancel;
        // when aQ is 0 only bs remains.
        state2.at = state2.bs | state2.aQ;
        state2.at = state2.aQ ^ state2.at;

        state2.aE = state2.at ^ state2.aE;
        // ORing with K forces the bits that K sets. K is updated only far below, so all these
        // reads use its entry value.
        state2.aE = state2.K | state2.aE;
        state2.at = state2.aQ & ~state2.bC;
        state2.at = state2.bs | state2.at;
        state2.aY = state2.aQ ^ state2.aY;
        state2.aY = state2.ae & ~state2.aY;
        state2.aY = state2.bC ^ state2.aY;
        state2.cg = state2.aY ^ state2.cg;
        state2.cg = state2.be | state2.cg;
        state2.aY = state2.bC & ~state2.S;
        state2.aV = state2.aY ^ state2.aV;
        state2.aV = state2.ae & state2.aV;
        state2.aE = state2.aV ^ state2.aE;
        state2.aE = state2.aE & ~state2.be;
        state2.aV = state2.aY & ~state2.bs;
        state2.aV = state2.aV & ~state2.ae;
        state2.aV = state2.K | state2.aV;
        state2.aY = state2.aY & ~state2.bs;
        state2.aY = state2.aQ ^ state2.aY;
        state2.aX = state2.aY ^ state2.aX;
        state2.aX = state2.K | state2.aX;
        state2.aY = state2.S ^ state2.bC;
        state2.a = state2.bs | state2.aY;
        state2.a = state2.aQ ^ state2.a;
        state2.by = state2.ae & ~state2.a;
        state2.bk = state2.aY ^ state2.bk;
        state2.bk = state2.ae | state2.bk;
        state2.bh = state2.S & state2.bC;
        state2.au = state2.bh ^ state2.au;
        state2.au = state2.K | state2.au;
        state2.aR = state2.bh & ~state2.bs;
        state2.aR = state2.aQ ^ state2.aR;
        state2.aR = state2.K | state2.aR;
        state2.ao = state2.bs | state2.bh;
        // ao = bh ^ (bs | bh) reduces to bs & ~bh, following the same pattern as the at
        // computation above.
        state2.ao = state2.bh ^ state2.ao;
        state2.ch = state2.ao ^ state2.ch;
        state2.ch = state2.K | state2.ch;
        state2.ao = state2.bh & state2.ae;
        state2.aa = state2.bs | state2.bh;
        state2.aa = state2.aY ^ state2.aa;
        state2.ao = state2.aa ^ state2.ao;
        state2.aV = state2.ao ^ state2.aV;
        state2.ao = state2.bC & ~state2.bh;
        state2.aa = state2.bs | state2.ao;
        state2.aa = state2.ae & ~state2.aa;
        state2.bR = state2.bs | state2.ao;
        state2.bR = state2.aQ ^ state2.bR;
        state2.aa = state2.bR ^ state2.aa;
        state2.aR = state2.aa ^ state2.aR;
        state2.aR = state2.aR & ~state2.be;
        state2.at = state2.ao ^ state2.at;
        state2.ca = state2.at ^ state2.ca;
        state2.au = state2.ca ^ state2.au;
        state2.cg = state2.au ^ state2.cg;
        // x collects the whole S-block result by XOR. Everything from here to the G update is
        // built from x combined with aj, bB, cE and p.
        state2.x = state2.cg ^ state2.x;

        state2.cg = state2.bJ ^ state2.x;
        state2.au = state2.p | state2.cg;
        state2.ca = state2.cg & state2.p;
        // ca = cg ^ (cg & p) reduces to cg & ~p. h then gates it, keeping only bits where h is set
        // and this value is clear.
        state2.ca = state2.cg ^ state2.ca;
        state2.ca = state2.h & ~state2.ca;
        state2.cg = state2.x & ~state2.cE;
        state2.cg = state2.bB ^ state2.cg;
        state2.aq = state2.cg ^ state2.aq;
        state2.aq = state2.h & ~state2.aq;
        state2.ao = state2.x & state2.cw;
        state2.ao = state2.bB ^ state2.ao;
        state2.ao = state2.p | state2.ao;
        state2.aa = state2.x & ~state2.bB;
        state2.aa = state2.bx ^ state2.aa;
        state2.au = state2.aa ^ state2.au;
        state2.au = state2.h & ~state2.au;
        state2.aa = state2.x & state2.aj;
        state2.ao = state2.aa ^ state2.ao;
        state2.au = state2.ao ^ state2.au;
        // au is gated by N at the end, as are aq and bK below, mirroring the N gating in the first
        // block.
        state2.au = state2.N & state2.au;

        state2.ao = state2.x & ~state2.cE;
        state2.ao = state2.bx ^ state2.ao;
        state2.cy = state2.ao ^ state2.cy;
        state2.aq = state2.cy ^ state2.aq;
        state2.aq = state2.N & state2.aq;

        state2.cy = state2.x & state2.aj;
        state2.cy = state2.F ^ state2.cy;
        state2.bK = state2.cy ^ state2.bK;
        state2.bK = state2.h & state2.bK;
        state2.cy = state2.x & ~state2.bB;
        state2.cy = state2.bJ ^ state2.cy;
        state2.bK = state2.cy ^ state2.bK;
        state2.bK = state2.N & ~state2.bK;

        state2.cw = state2.x & ~state2.cw;
        state2.cw = state2.cE ^ state2.cw;
        state2.ag = state2.cw ^ state2.ag;
        state2.cw = state2.x & state2.bB;
        state2.cw = state2.cz ^ state2.cw;
        state2.cC = state2.cw ^ state2.cC;
        state2.cC = state2.h & state2.cC;
        state2.aF = state2.cw ^ state2.aF;
        state2.aD = state2.aF ^ state2.aD;
        state2.bK = state2.aD ^ state2.bK;
        state2.bK = state2.bK ^ state2.bs;
        state2.aD = state2.x & state2.aj;
        // aD = aj ^ (x & aj) reduces to aj & ~x before it is masked by p and gated by h.
        state2.aD = state2.aj ^ state2.aD;
        state2.aD = state2.aD & state2.p;
        state2.aD = state2.h & ~state2.aD;
        state2.aD = state2.ag ^ state2.aD;
        state2.ag = state2.x & ~state2.bB;
        state2.ag = state2.bB ^ state2.ag;
        state2.cB = state2.ag ^ state2.cB;
        state2.cB = state2.h & state2.cB;
        state2.cB = state2.N & ~state2.cB;
        state2.cB = state2.aD ^ state2.cB;
        // G changes here. Its entry value was already used for bq, and from now on G pairs with cd
        // and ay as selectors for the y block.
        state2.G = state2.cB ^ state2.G;
        // The same value G & ~cd is written to cB, aD and ag. Each copy is later changed its own
        // way: cB by XOR with cq, aD by masking with y, and ag by XOR with cv.
        state2.cB = state2.G & ~state2.cd;
        state2.aD = state2.G & ~state2.cd;
        state2.ag = state2.G & ~state2.cd;
        state2.bB = state2.cd | state2.G;
        // bB = G ^ (cd | G) equals cd & ~G. For cd=1 and G=0 the OR is 1 and the XOR gives 1;
        // whenever G is 1 it gives 0.
        state2.bB = state2.G ^ state2.bB;
        state2.aF = state2.cd | state2.G;

        state2.cw = state2.x & ~state2.aj;
        state2.cw = state2.bJ ^ state2.cw;
        state2.bJ = state2.cw ^ state2.p;
        state2.cC = state2.bJ ^ state2.cC;
        state2.aq = state2.cC ^ state2.aq;
        // Y is updated by XOR and at once expanded with e into its AND, OR, XOR and AND-NOT forms,
        // which feed later blocks.
        state2.Y = state2.aq ^ state2.Y;

        state2.aq = state2.e | state2.Y;
        state2.cC = state2.Y & state2.e;
        state2.bJ = state2.Y ^ state2.e;
        state2.cz = state2.e & ~state2.Y;
        state2.cE = state2.e & ~state2.cz;
        state2.cy = state2.Y & ~state2.e;
        state2.ao = state2.e | state2.cy;
        state2.cw = state2.p | state2.cw;
        state2.cw = state2.cg ^ state2.cw;
        state2.ca = state2.cw ^ state2.ca;
        state2.au = state2.ca ^ state2.au;
        // ac receives the au chain. All earlier reads of ac in the M block happened before this
        // update.
        state2.ac = state2.au ^ state2.ac;
        state2.at = state2.ae | state2.at;

        state2.at = state2.a ^ state2.at;
        state2.at = state2.at & ~state2.K;

        state2.bh = state2.ae | state2.bh;
        state2.ch = state2.bh ^ state2.ch;
        state2.ch = state2.be | state2.ch;
        state2.ch = state2.aV ^ state2.ch;
        // bn is updated here and becomes the main selector for the long block that follows, read
        // together with bE, l and cf.
        state2.bn = state2.ch ^ state2.bn;
        state2.ch = state2.bn & ~state2.bE;
        state2.aV = state2.ch & ~state2.l;
        state2.aV = state2.bn ^ state2.aV;
        state2.bh = state2.cf | state2.aV;
        state2.bh = state2.bn ^ state2.bh;
        state2.bh = state2.P | state2.bh;

        // ae and a receive the same value, ch & ~cf. Each is then extended differently: a through
        // aa and P, and ae through cA, P and bi.
        state2.ae = state2.ch & ~state2.cf;
        state2.a = state2.ch & ~state2.cf;
        state2.cc = state2.bn & ~state2.cc;
        state2.cc = state2.b ^ state2.cc;
        state2.b = state2.bz & state2.cc;

        state2.au = state2.bn | state2.ap;
        state2.au = state2.au & ~state2.bz;
        state2.au = state2.cc ^ state2.au;

        state2.cc = state2.bE & ~state2.bn;
        state2.ca = state2.cc & ~state2.l;
        state2.cw = state2.ca & ~state2.cf;
        state2.ca = state2.cf | state2.ca;
        state2.bA = state2.bn | state2.bA;
        state2.bA = state2.am ^ state2.bA;
        state2.b = state2.bA ^ state2.b;
        state2.bA = state2.bE | state2.bn;
        state2.cg = state2.l | state2.bA;
        state2.bx = state2.cf | state2.bA;
        state2.bx = state2.bA ^ state2.bx;
        state2.aa = state2.bA & ~state2.l;
        state2.aa = state2.bE ^ state2.aa;
        state2.a = state2.aa ^ state2.a;
        state2.a = state2.P | state2.a;
        // aa, bR and r all start from bA & ~l and then take different partners. Computing the mask
        // three times keeps each chain independent of the others' later changes.
        state2.aa = state2.bA & ~state2.l;
        state2.bR = state2.bA & ~state2.l;
        state2.aQ = state2.bA & ~state2.bn;
        state2.ck = state2.l | state2.aQ;
        state2.ck = state2.ch ^ state2.ck;
        state2.r = state2.bA & ~state2.l;
        state2.r = state2.cf | state2.r;
        state2.cm = state2.bn & state2.cm;
        state2.cm = state2.bz & ~state2.cm;
        state2.af = state2.bE & state2.bn;
        state2.cD = state2.af & ~state2.l;
        state2.cD = state2.bn ^ state2.cD;
        state2.W = state2.cf | state2.cD;
        state2.cD = state2.cD & state2.cf;
        state2.cD = state2.bn ^ state2.cD;
        state2.cD = state2.P | state2.cD;
        state2.aS = state2.bn & ~state2.af;
        state2.bH = state2.l | state2.aS;
        state2.bH = state2.bA ^ state2.bH;
        state2.ca = state2.bH ^ state2.ca;
        state2.bh = state2.ca ^ state2.bh;
        state2.bR = state2.aS ^ state2.bR;
        state2.av = state2.bR ^ state2.av;
        state2.av = state2.av & ~state2.P;
        state2.av = state2.bx ^ state2.av;
        state2.av = state2.bi & ~state2.av;
        state2.cw = state2.af ^ state2.cw;
        state2.bx = state2.af & ~state2.l;
        state2.bx = state2.cc ^ state2.bx;
        state2.cc = state2.l | state2.bn;
        state2.cc = state2.bA ^ state2.cc;
        state2.cc = state2.cf & ~state2.cc;
        state2.cc = state2.bn ^ state2.cc;
        state2.cc = state2.cc & ~state2.P;
        state2.g = state2.g & ~state2.bn;
        state2.aw = state2.bn & state2.aw;
        state2.aw = state2.aU ^ state2.aw;
        state2.aw = state2.bz & state2.aw;
        state2.aw = state2.cu ^ state2.aw;
        state2.aw = state2.cf | state2.aw;
        state2.aw = state2.b ^ state2.aw;
        // This is Q's second update. The A-driven block at the end reads this new value, not the
        // one set earlier.
        state2.Q = state2.aw ^ state2.Q;
        state2.aw = state2.Q & ~state2.cE;
        state2.aw = state2.Y ^ state2.aw;
        state2.aw = state2.bu | state2.aw;
        state2.b = state2.Q & ~state2.cy;
        state2.cu = state2.bE ^ state2.bn;
        state2.aU = state2.cu & ~state2.l;
        state2.aU = state2.af ^ state2.aU;
        state2.W = state2.aU ^ state2.W;
        state2.cD = state2.W ^ state2.cD;
        state2.cg = state2.cu ^ state2.cg;
        state2.r = state2.cg ^ state2.r;
        state2.a = state2.r ^ state2.a;
        state2.av = state2.a ^ state2.av;
        // o receives the av chain. It is then combined with cF, w and their derived forms into a
        // dozen terms.
        state2.o = state2.av ^ state2.o;

        state2.av = state2.o & state2.cF;
        // av = cF ^ (o & cF) reduces to cF & ~o, and W below reduces to cF | o. For cF=1 and o=1,
        // the first gives 0 and the second gives 1.
        state2.av = state2.cF ^ state2.av;
        state2.a = state2.aA ^ state2.o;
        state2.r = state2.o & state2.cF;
        state2.r = state2.w ^ state2.r;
        state2.cg = state2.o & state2.bL;
        state2.W = state2.o & ~state2.cF;
        state2.W = state2.cF ^ state2.W;
        state2.aU = state2.o & state2.w;
        state2.aU = state2.bL ^ state2.aU;
        state2.af = state2.o & state2.cA;
        state2.af = state2.d ^ state2.af;
        state2.d = state2.o & state2.d;
        state2.d = state2.ba ^ state2.d;
        state2.bA = state2.o & ~state2.B;
        state2.bA = state2.bL ^ state2.bA;
        state2.bR = state2.o & ~state2.cF;
        state2.bR = state2.w ^ state2.bR;
        state2.aS = state2.o & ~state2.cF;
        state2.aS = state2.cA ^ state2.aS;
        state2.ca = state2.o & state2.B;
        state2.ca = state2.B ^ state2.ca;
        state2.bH = state2.o & ~state2.aA;
        state2.bH = state2.ba ^ state2.bH;
        state2.ba = state2.o & state2.cF;
        state2.ba = state2.cA ^ state2.ba;
        state2.cA = state2.cu & ~state2.l;
        state2.cA = state2.ch ^ state2.cA;
        state2.ae = state2.cA ^ state2.ae;
        state2.ae = state2.ae & ~state2.P;
        state2.ae = state2.bi & ~state2.ae;

        state2.cA = state2.cf | state2.cu;
        state2.cA = state2.aV ^ state2.cA;
        state2.cA = state2.cA & ~state2.P;
        state2.cA = state2.cw ^ state2.cA;
        state2.cA = state2.bi & state2.cA;
        state2.cA = state2.bh ^ state2.cA;
        // bb is XORed with the cA chain and not read again in this method.
        state2.bb = state2.cA ^ state2.bb;
        state2.aa = state2.cu ^ state2.aa;
        state2.aa = state2.cf | state2.aa;
        state2.aa = state2.ck ^ state2.aa;
        state2.cc = state2.aa ^ state2.cc;
        state2.ae = state2.cc ^ state2.ae;
        // K changes only here, after all its uses as an OR mask in the S block.
        state2.K = state2.ae ^ state2.K;

        state2.cq = state2.cq & ~state2.bn;
        state2.aP = state2.bn & state2.aP;
        state2.aP = state2.bz & state2.aP;
        state2.bp = state2.bn & ~state2.bp;
        state2.bp = state2.cv ^ state2.bp;
        state2.bp = state2.bz & state2.bp;
        state2.bp = state2.g ^ state2.bp;
        state2.bp = state2.cf | state2.bp;
        state2.cr = state2.bn & state2.cr;

        state2.cr = state2.aT ^ state2.cr;
        state2.cr = state2.bz & state2.cr;
        state2.cr = state2.cq ^ state2.cr;
        state2.cr = state2.cf | state2.cr;
        state2.cr = state2.au ^ state2.cr;
        // This is M's second update. M is not read again in this method, so all the M-block reads
        // used the first updated value.
        state2.M = state2.cr ^ state2.M;

        state2.cr = state2.cf | state2.bn;
        state2.cr = state2.bx ^ state2.cr;
        state2.cr = state2.P | state2.cr;
        state2.cs = state2.bn & ~state2.cs;
        state2.cs = state2.ai ^ state2.cs;
        state2.ai = state2.l | state2.bn;
        state2.ai = state2.cf | state2.ai;
        state2.ai = state2.aQ ^ state2.ai;
        state2.cr = state2.ai ^ state2.cr;
        state2.cr = state2.bi & ~state2.cr;
        state2.cr = state2.cD ^ state2.cr;
        // ay changes here and, together with G and cd, forms the selectors for the next block.
        state2.ay = state2.cr ^ state2.ay;
        state2.cr = state2.G | state2.ay;

        state2.cD = state2.cd | state2.cr;
        state2.cr = state2.cd | state2.cr;
        // cr = ay ^ (cd | G | ay) reduces to (cd | G) & ~ay. When ay is 1 both sides are 1 and
        // cancel.
        state2.cr = state2.ay ^ state2.cr;
        state2.ai = state2.ay ^ state2.G;
        state2.aQ = state2.cd | state2.ai;
        state2.bx = state2.ai & ~state2.cd;
        state2.au = state2.ai ^ state2.cd;
        state2.cq = state2.G & ~state2.ay;
        // With cq = G & ~ay, aT = G & ~cq reduces to G & ay. cd is then ORed in and cq XORed over
        // the result.
        state2.aT = state2.G & ~state2.cq;
        state2.aT = state2.cd | state2.aT;
        state2.aT = state2.cq ^ state2.aT;
        state2.cB = state2.cq ^ state2.cB;
        state2.bx = state2.cq ^ state2.bx;
        state2.g = state2.ay & state2.G;
        state2.g = state2.g ^ state2.cd;
        state2.cv = state2.ay & ~state2.G;
        // ae = G | (ay & ~G) reduces to G | ay.
        state2.ae = state2.G | state2.cv;
        state2.aQ = state2.ae ^ state2.aQ;
        state2.ae = state2.ae & ~state2.cd;
        state2.ae = state2.ay ^ state2.ae;
        state2.cc = state2.cd | state2.cv;
        state2.cc = state2.ai ^ state2.cc;
        state2.ai = state2.cv & ~state2.cd;
        state2.ag = state2.cv ^ state2.ag;

        state2.cp = state2.bn & ~state2.cp;
        state2.cp = state2.bY ^ state2.cp;
        state2.cp = state2.bz & ~state2.cp;
        state2.cp = state2.cs ^ state2.cp;
        state2.bp = state2.cp ^ state2.bp;
        // y is updated by XOR, then combined with the G, ay and cd terms and gated by aI in the
        // lines that follow.
        state2.y = state2.bp ^ state2.y;

        state2.cr = state2.cr & ~state2.y;
        state2.cr = state2.au ^ state2.cr;
        state2.bp = state2.bB & state2.y;
        state2.bp = state2.aF ^ state2.bp;
        state2.bp = state2.aI & ~state2.bp;
        state2.ae = state2.y | state2.ae;
        state2.aD = state2.y & ~state2.aD;
        state2.aD = state2.aQ ^ state2.aD;
        state2.bB = state2.bB & state2.y;
        state2.bB = state2.cD ^ state2.bB;
        state2.bp = state2.bB ^ state2.bp;
        state2.bB = state2.cq & ~state2.y;
        state2.bB = state2.cq ^ state2.bB;
        state2.bB = state2.aI & ~state2.bB;
        state2.bB = state2.aD ^ state2.bB;
        state2.cc = state2.y & ~state2.cc;
        state2.cc = state2.au ^ state2.cc;
        state2.aF = state2.y & ~state2.aF;
        state2.aF = state2.bx ^ state2.aF;
        state2.aF = state2.aI & ~state2.aF;
        state2.aF = state2.ae ^ state2.aF;
        state2.cq = state2.y & ~state2.cq;
        state2.cq = state2.ay ^ state2.cq;
        state2.cq = state2.aI & ~state2.cq;
        state2.cq = state2.cr ^ state2.cq;
        state2.aT = state2.aT ^ state2.y;
        state2.cr = state2.y & ~state2.g;
        state2.cr = state2.ay ^ state2.cr;
        state2.cr = state2.cr & state2.aI;
        state2.cr = state2.aT ^ state2.cr;
        state2.g = state2.y | state2.g;
        state2.g = state2.au ^ state2.g;
        state2.g = state2.aI & ~state2.g;
        state2.au = state2.G | state2.y;
        state2.ag = state2.ag & state2.y;
        state2.ag = state2.cB ^ state2.ag;
        state2.ag = state2.aI & ~state2.ag;
        state2.ag = state2.cc ^ state2.ag;
        state2.cc = state2.y & ~state2.G;
        state2.ai = state2.ai & state2.y;
        state2.ai = state2.G ^ state2.ai;
        state2.g = state2.ai ^ state2.g;
        state2.ai = state2.y & ~state2.G;
        state2.ct = state2.bn & state2.ct;
        state2.ct = state2.bG ^ state2.ct;
        state2.aP = state2.ct ^ state2.aP;
        state2.aP = state2.aP & ~state2.cf;
        state2.am = state2.bn & ~state2.am;
        state2.am = state2.cl ^ state2.am;
        state2.cm = state2.am ^ state2.cm;
        state2.aP = state2.cm ^ state2.aP;
        // aP ends with an XOR of S from the S block. S is overwritten below as a temporary, so
        // this read must stay ahead of that.
        state2.aP = state2.aP ^ state2.S;

        // bs, used as a mask throughout the S block, is overwritten only now, after its last read
        // as an entry value.
        state2.bs = state2.S & ~state2.bs;
        state2.bs = state2.aY ^ state2.bs;
        state2.bk = state2.bs ^ state2.bk;
        state2.at = state2.bk ^ state2.at;
        state2.aR = state2.at ^ state2.aR;
        // bl is updated and then drives the next block together with j, bE and al.
        state2.bl = state2.aR ^ state2.bl;
        state2.aR = state2.j & ~state2.bl;
        state2.at = state2.bE & state2.aR;
        state2.bk = state2.bl & state2.j;
        state2.aY = state2.bE & state2.bk;
        state2.aY = state2.aR ^ state2.aY;
        state2.aY = state2.al | state2.aY;
        state2.aR = state2.j | state2.bl;
        state2.aR = state2.bE & ~state2.aR;
        state2.aR = state2.aR & state2.al;
        state2.aR = state2.aW ^ state2.aR;
        state2.aW = state2.bl & ~state2.j;
        // S is recycled here as a temporary, holding aW ^ (bE & aW), which is aW & ~bE.
        state2.S = state2.bE & state2.aW;
        state2.S = state2.aW ^ state2.S;
        state2.S = state2.S & state2.al;
        state2.at = state2.aW ^ state2.at;
        state2.cm = state2.al | state2.at;
        state2.at = state2.at & state2.al;
        state2.aW = state2.j | state2.aW;
        state2.am = state2.bE & state2.aW;
        state2.am = state2.bk ^ state2.am;
        state2.at = state2.am ^ state2.at;
        state2.aW = state2.aW ^ state2.bE;
        state2.aW = state2.al & state2.aW;
        state2.aW = state2.bM ^ state2.aW;
        state2.aW = state2.aL & ~state2.aW;
        state2.bM = state2.bl & ~state2.al;
        state2.bM = state2.bS ^ state2.bM;
        state2.bM = state2.aL & ~state2.bM;
        state2.bM = state2.at ^ state2.bM;
        state2.bM = state2.bM & ~state2.bi;
        state2.at = state2.bl ^ state2.j;
        state2.bO = state2.at ^ state2.bO;
        state2.bO = state2.aL & state2.bO;
        state2.bO = state2.aR ^ state2.bO;
        state2.aR = state2.bE & ~state2.at;
        state2.aR = state2.j ^ state2.aR;
        state2.bS = state2.al | state2.aR;
        state2.aR = state2.al | state2.aR;
        state2.am = state2.bE & ~state2.at;
        state2.am = state2.bl ^ state2.am;
        state2.aR = state2.am ^ state2.aR;
        state2.aR = state2.aL & ~state2.aR;
        state2.aR = state2.cm ^ state2.aR;
        state2.aR = state2.aR & ~state2.bi;
        state2.cm = state2.bE & ~state2.at;
        state2.cm = state2.al | state2.cm;
        state2.bk = state2.bE & ~state2.bl;
        state2.bk = state2.at ^ state2.bk;
        state2.bk = state2.bk ^ state2.al;

        state2.bI = state2.bl ^ state2.bI;
        state2.aY = state2.bI ^ state2.aY;
        state2.t = state2.aY ^ state2.t;
        state2.aR = state2.t ^ state2.aR;
        // E receives the aR chain. The next line clears r's bits wherever this new E is set.
        state2.E = state2.aR ^ state2.E;
        state2.r = state2.r & ~state2.E;
        state2.aR = state2.aL & state2.bI;
        state2.aR = state2.bk ^ state2.aR;
        state2.bM = state2.aR ^ state2.bM;
        // O is updated, and the next lines derive its combinations with y and G for the ct, aD, cD
        // and cp terms.
        state2.O = state2.bM ^ state2.O;
        state2.bM = state2.O ^ state2.y;
        state2.aR = state2.G | state2.O;
        state2.aR = state2.bM ^ state2.aR;
        state2.bk = state2.O & ~state2.y;
        state2.t = state2.bk & ~state2.G;
        state2.aY = state2.bk & ~state2.G;
        state2.cl = state2.y | state2.bk;
        state2.ct = state2.cl & ~state2.G;

        state2.bG = state2.cl & ~state2.G;
        state2.bG = state2.y ^ state2.bG;
        state2.ai = state2.bk ^ state2.ai;
        state2.cB = state2.bk & ~state2.G;
        state2.cB = state2.y ^ state2.cB;
        state2.aT = state2.O | state2.y;
        state2.au = state2.aT ^ state2.au;
        state2.aT = state2.O & ~state2.G;
        state2.ae = state2.y & ~state2.O;
        state2.aY = state2.ae ^ state2.aY;
        state2.bx = state2.y & ~state2.ae;
        state2.ct = state2.bx ^ state2.ct;
        state2.aD = state2.G | state2.bx;
        state2.aD = state2.ae ^ state2.aD;
        state2.cD = state2.ae & ~state2.G;
        state2.cD = state2.cl ^ state2.cD;
        state2.cl = state2.ae ^ state2.G;
        state2.aQ = state2.O & ~state2.G;
        // aQ = O ^ (O & ~G) reduces to O & G.
        state2.aQ = state2.O ^ state2.aQ;
        state2.cp = state2.O & state2.y;
        state2.cp = state2.cp & ~state2.G;
        state2.cp = state2.bx ^ state2.cp;
        state2.bS = state2.bI ^ state2.bS;
        state2.bS = state2.aL & state2.bS;
        state2.cm = state2.bI ^ state2.cm;
        state2.bS = state2.cm ^ state2.bS;
        state2.bS = state2.bS | state2.bi;
        state2.bS = state2.bO ^ state2.bS;
        // m receives the bS chain and is not read again in this method.
        state2.m = state2.bS ^ state2.m;

        state2.bS = state2.bE & state2.bl;
        state2.bS = state2.at ^ state2.bS;

        state2.at = state2.al & state2.bS;
        state2.at = state2.bI ^ state2.at;
        state2.aW = state2.at ^ state2.aW;
        state2.bS = state2.al & ~state2.bS;
        state2.bS = state2.am ^ state2.bS;
        state2.bS = state2.aL & state2.bS;
        state2.bS = state2.S ^ state2.bS;
        state2.bS = state2.bi | state2.bS;
        state2.bS = state2.aW ^ state2.bS;
        // A is updated and serves as the selector for the final block, combined with e, Y and the
        // second Q.
        state2.A = state2.bS ^ state2.A;

        state2.bS = state2.A & state2.e;
        // bS = e ^ (A & e) reduces to e & ~A before Q gates it.
        state2.bS = state2.e ^ state2.bS;
        state2.bS = state2.Q & ~state2.bS;
        state2.aW = state2.A & state2.cy;
        state2.aW = state2.e ^ state2.aW;
        // S and aW are both set to Q & ~aW, where aW here holds e ^ (A & cy).
        state2.S = state2.Q & ~state2.aW;
        state2.aW = state2.Q & ~state2.aW;
        state2.am = state2.e ^ state2.A;
        state2.am = state2.Q & ~state2.am;
        state2.at = state2.A & state2.bJ;
        state2.at = state2.bJ ^ state2.at;
        state2.bI = state2.Q & ~state2.A;
        state2.bO = state2.A & state2.e;
        state2.bO = state2.cE ^ state2.bO;
        state2.bO = state2.Q & ~state2.bO;
        state2.cm = state2.A & ~state2.cy;
        state2.cm = state2.cz ^ state2.cm;
        state2.bI = state2.cm ^ state2.bI;
        state2.bS = state2.cm ^ state2.bS;
        state2.bS = state2.bS & ~state2.bu;
        state2.cm = state2.A & ~state2.e;
        state2.cm = state2.cz ^ state2.cm;
        state2.cm = state2.Q & state2.cm;
        state2.bx = state2.A & state2.cz;
        state2.bx = state2.cz ^ state2.bx;
        state2.cs = state2.A & ~state2.cz;
        state2.cs = state2.Y ^ state2.cs;
        state2.am = state2.cs ^ state2.am;
        state2.am = state2.am & ~state2.bu;
        state2.aq = state2.A & ~state2.aq;
        state2.aq = state2.aq & ~state2.Q;
        state2.aq = state2.bu | state2.aq;
        state2.aq = state2.bI ^ state2.aq;
        state2.bI = state2.A & state2.Y;
        state2.bI = state2.cE ^ state2.bI;
        state2.bI = state2.Q & ~state2.bI;
        state2.cs = state2.A & state2.e;
        state2.cs = state2.Q & ~state2.cs;
        state2.cs = state2.at ^ state2.cs;
        state2.cs = state2.cs & ~state2.bu;
        state2.cv = state2.A & ~state2.cz;
        state2.cv = state2.e ^ state2.cv;
        state2.b = state2.cv ^ state2.b;
        // aw ends the pass by XOR with b. b has just taken cv = e ^ (A & ~cz) XORed into its
        // earlier value, Q & ~cy. The method then returns with every updated field left in the jl
        // object.
        state2.aw = state2.b ^ state2.aw;

    }
}
