/*
 * Calls the number routines of Matematika_2 directly, the static ones on the class and the others
 * on the started MIDlet. Their results are compared with java.lang.Math or with hand-worked
 * values.
 */
package Matematika;

import static org.junit.Assert.*;

import org.junit.Test;

/** Matematika_2's own number routines, which the calculations rest on. */
public class NumberRulesTest extends InHost
{
  @Test
  public void power2()
  {
    // Integer exponents keep the sign of a negative base. An exponent of 1/odd gives the real root
    // of a negative base, while an even root of one gives NaN.
    assertEquals(1024,Matematika_2.power2(2,10),0);
    assertEquals(0.125,Matematika_2.power2(2,-3),0);
    assertEquals(-8,Matematika_2.power2(-2,3),0);
    assertEquals(Math.sqrt(2),Matematika_2.power2(2,0.5),1e-14);
    assertEquals(-3,Matematika_2.power2(-27,1.0/3),1e-12);
    assertTrue(Double.isNaN(Matematika_2.power2(-8,0.5)));
    assertEquals(0,Matematika_2.power2(0,-1),0);
    assertEquals(1,Matematika_2.power2(5,0),0);
  }

  @Test
  public void naturalAndCommonLog()
  {
    assertEquals(Math.log(8),Matematika_2.naturalLog(8),1e-14);
    assertEquals(Math.log(0.001),Matematika_2.naturalLog(0.001),1e-14);
    assertEquals(0,Matematika_2.naturalLog(1),0);
    assertTrue(Double.isNaN(Matematika_2.naturalLog(0)));
    assertEquals(10,Matematika_2.commonLog(1e10),1e-12);
  }

  @Test
  public void arctanArcsinArccos()
  {
    assertEquals(0,Matematika_2.arctan(0),0);
    // The arctan values need only agree to 1e-8, so it is an approximation rather than an exact
    // value.
    assertEquals(Math.atan(0.1),Matematika_2.arctan(0.1),1e-8);
    assertEquals(Math.atan(0.5),Matematika_2.arctan(0.5),1e-8);
    assertEquals(Math.atan(10),Matematika_2.arctan(10),1e-8);
    assertEquals(Math.atan(-0.3),Matematika_2.arctan(-0.3),1e-8);
    // Inputs outside [-1, 1] give NaN rather than an exception.
    assertEquals(Math.PI/6,m.arcsin2(0.5),1e-15);
    assertEquals(-Math.PI/2,m.arcsin2(-1),0);
    assertTrue(Double.isNaN(m.arcsin2(1.5)));
    assertEquals(2*Math.PI/3,m.arccos2(-0.5),1e-15);
    assertTrue(Double.isNaN(m.arccos2(-2)));
  }

  @Test
  public void roundDecimalAndFormatNumber()
  {
    assertEquals("3.14",m.roundDecimal("3.14159",2));
    // Halves round up on the magnitude, so 0.005 becomes 0.01 and -1.995 becomes -2. A carry
    // through 9.996 gives 10, and trailing zeros are dropped.
    assertEquals("0.01",m.roundDecimal("0.005",2));
    assertEquals("10",m.roundDecimal("9.996",2));
    assertEquals("-2",m.roundDecimal("-1.995",2));
    assertEquals("2.5",m.roundDecimal("2.5",2));
    // At most eight decimals are kept, so 0.1+0.2, stored as 0.30000000000000004, prints as 0.3.
    // Large values keep the E notation with a shortened mantissa.
    assertEquals("0.66666667",m.formatNumber(2.0/3));
    assertEquals("0.3",m.formatNumber(0.1+0.2));
    assertEquals("100",m.formatNumber(100));
    assertEquals("1.23456789E10",m.formatNumber(1.23456789012E10));
    assertEquals("NaN",m.formatNumber(Double.NaN));
  }

  @Test
  public void convertBase()
  {
    assertEquals("FF",m.convertBase("255",10,16));
    assertEquals("255",m.convertBase("ff",16,10));
    // Every illegal digit is listed with its 1-based position, and the legal 1 between them is
    // passed over.
    assertEquals("illegal character (2)..1\nillegal character (g)..3\n",m.convertBase("21g",2,10));
  }

  @Test
  public void isPrimeAndFactorial()
  {
    assertFalse(m.isPrime(1));
    assertTrue(m.isPrime(2));
    assertFalse(m.isPrime(9));
    assertTrue(m.isPrime(97));
    assertEquals(1,Matematika_2.factorial(0));
    // 20! is the largest factorial that fits in a long.
    assertEquals(2432902008176640000L,Matematika_2.factorial(20));
  }
}
