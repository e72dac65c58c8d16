/*
 * Checks each entry of the multiples and divisors submenu (main menu 1). Entries that work on
 * several numbers take them through add, then read a count or the number to check from the first
 * field. Entries 5 and 11 are separators that open nothing.
 */
package Matematika;

import static org.junit.Assert.*;

import org.junit.Test;

/** Multiples and dividers (1, n): one test for each entry. */
public class MultiplesTest extends InHost
{
  @Test
  public void listOfMultiples()
  {
    open(1,0);
    // The first field is the number, and the second is how many multiples to list.
    assertEquals("3, 6, 9, 12",evaluate("3","4"));
    assertEquals("Multiples of the number 3:",m.resultForm.getTitle());
  }

  @Test
  public void checkMultiple()
  {
    open(1,1);
    assertEquals("Number 12 is a multiple of 4.",evaluate("4","12"));
    assertEquals("Number 10 is not a multiple of 4.",evaluate("4","10"));
  }

  /**
   * The timeout makes the test fail rather than wait forever if the search does not end. The list
   * below later gains a zero.
   */
  @Test(timeout=10000)
  public void commonMultiples()
  {
    open(1,2);
    add("4","6");
    // The first field gives how many common multiples to list, each followed by a separator. Once
    // 0 is added, only 0 is listed.
    assertEquals("Common multiples of the numbers 4, 6:\n\n12, 24, 36, ",evaluate("3"));
    add("0");
    assertEquals("Common multiples of the numbers 4, 6, 0:\n\n0, ",evaluate("3"));
  }

  @Test
  public void checkCommonMultiple()
  {
    open(1,3);
    add("4","6");
    assertEquals("Number 24 is a common multiple of the numbers 4, 6",evaluate("24"));
    assertEquals("Number 18 is not a common multiple of the numbers 4, 6",evaluate("18"));
  }

  @Test(timeout=10000)
  public void leastCommonMultiple()
  {
    open(1,4);
    add("4","6");
    // lcm(4,6) is 12, and with 0 among the numbers the result is 0.
    assertEquals("Least common multiple of the numbers 4, 6:\n\n12",evaluate());
    add("0");
    assertEquals("Least common multiple of the numbers 4, 6, 0:\n\n0",evaluate());
  }

  @Test
  public void separatorsOpenNoForm() throws Exception
  {
    open(1,5);
    // Entry 5 is a separator, so picking it leaves the submenu on screen, and entry 11 does the
    // same.
    assertSame(m.subMenu,shown());
    pick(m.subMenu,11);
    assertSame(m.subMenu,shown());
  }

  @Test
  public void listOfDividers()
  {
    open(1,6);
    // The divisors of 12 are listed with a trailing separator, then their count.
    assertEquals("1, 2, 3, 4, 6, 12, \n\nCount:6",evaluate("12"));
  }

  @Test
  public void checkDivider()
  {
    open(1,7);
    // The fields are the number and then the candidate divisor.
    assertEquals("Number 4 is a divisor of the number 12.",evaluate("12","4"));
    assertEquals("Number 5 is not a divisor of the number 12.",evaluate("12","5"));
  }

  @Test
  public void commonDividers()
  {
    open(1,8);
    add("12","18");
    // 12 and 18 share 1, 2, 3 and 6.
    assertEquals("Common divisors of the numbers 12, 18:\n\n1, 2, 3, 6, \n\nCount: 4",evaluate());
  }

  @Test
  public void checkCommonDivider()
  {
    open(1,9);
    add("12","18");
    assertEquals("Divisors of the number 6 is a common divisor of the number 12, 18",evaluate("6"));
    assertEquals("Divisors of the number 4 is not a common divisor of the number 12, 18",evaluate("4"));
  }

  @Test
  public void highestCommonDivisor()
  {
    open(1,10);
    add("12","18");
    assertEquals("Highest common divisor of the numbers 12, 18:\n\n6",evaluate());
  }

  @Test
  public void listOfPrimeNumbers()
  {
    open(1,12);
    // The fields give the range with both ends included, which holds 8 primes up to 20.
    assertEquals("2, 3, 5, 7, 11, 13, 17, 19, \nCount:8",evaluate("1","20"));
  }

  @Test
  public void checkPrimeNumber()
  {
    open(1,13);
    assertEquals("Number 97 is a prime number.",evaluate("97"));
    assertEquals("Number91 is not a prime number.",evaluate("91"));
  }

  @Test
  public void factoring()
  {
    open(1,14);
    // 360 is 2^3 * 3^2 * 5, and an exponent of 1 is left out.
    assertEquals("2^3 * 3^2 * 5",evaluate("360"));
    assertEquals("360- factoring",m.resultForm.getTitle());
  }
}
