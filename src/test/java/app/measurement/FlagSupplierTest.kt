/*
 * Checks which setting each FlagSupplier number reads. Every number from 3 to 28 gets the distinct
 * value 100 plus that number; 1 and 2 have their own switches, and 29, 0 and 99 all follow a third
 * switch. All three switches are flipped between rounds, so a cached value would show.
 */
package app.measurement

import com.google.android.gms.internal.measurement.*
import org.junit.Assert.assertEquals
import org.junit.Test

class FlagSupplierTest {
    private fun values(vararg numbers: Int) = numbers.map { FlagSupplier(it).getValue() }

    @Test
    fun eachNumberReadsItsOwnSettingAndOthersTheDefault() {
        val z = Z1_2.m.get()
        val fields = "4 H 5 n0 6 O 7 r0 8 j0 9 m0 10 x0 11 s0 12 o0 13 u 14 i 16 d 17 G 18 s 19 M 20 u0 21 Y 22 r"
        fields.split(" ").chunked(2).forEach { (n, f) -> Z1_2::class.java.getField(f).setLong(z, 100L + n.toInt()) }
        L2_2.m.get().b = 115; O2_2.m.get().c = 126; O2_2.m.get().d = 127
        m2.m.l.l.value = 103; v2_2.m.l.l.value = 123; n3_2.m.l.l.value = 124; s2_2.m.l.l.value = 125; U2_2.m.l.l.value = 128
        // assertEquals compares boxed values, so this also checks the type: 104 as an Int does not
        // equal 104L.
        for (n in 3..28) assertEquals("flag $n", if (n in setOf(4, 7, 16, 17, 21)) 100 + n else 100L + n, FlagSupplier(n).getValue())
        f2_2.m.l.l.value = true; y2_2.m.l.l.value = false; B2_2.m.l.l.value = false
        assertEquals(listOf(true, false, false, false, false), values(1, 2, 29, 0, 99))
        f2_2.m.l.l.value = false; y2_2.m.l.l.value = true; B2_2.m.l.l.value = true
        assertEquals(listOf(false, true, true, true, true), values(1, 2, 29, 0, 99))
    }
}
