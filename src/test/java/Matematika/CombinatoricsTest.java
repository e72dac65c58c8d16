/*
 * Checks each combinatorics entry (main menu 5) by its result text. The class size is given first
 * and the number of elements second.
 */
package Matematika;

import static org.junit.Assert.*;

import org.junit.Test;

/** Combinatorics (5, n): one test for each entry. */
public class CombinatoricsTest extends InHost
{
  @Test
  public void variationsWithoutRepeating()
  {
    open(5,0);
    // V(2,5) is 5*4, which is 20.
    assertEquals("20",evaluate("2","5"));
    assertEquals("V(2,5)",m.resultForm.getTitle());
  }

  @Test
  public void variationsWithRepeating()
  {
    open(5,1);
    // 2^3 is 8, printed as a double.
    assertEquals("8.0",evaluate("3","2"));
  }

  @Test
  public void permutations()
  {
    open(5,2);
    assertEquals("120",evaluate("5"));
  }

  @Test
  public void combinationsWithoutRepeating()
  {
    open(5,3);
    // C(5,2) is 10.
    assertEquals("10",evaluate("2","5"));
  }

  @Test
  public void combinationsWithRepeating()
  {
    open(5,4);
    // C(3+2-1,2) is C(4,2), which is 6.
    assertEquals("6",evaluate("2","3"));
  }

  @Test
  public void binomialPlus()
  {
    open(5,5);
    // These are the coefficients 1, 3, 3, 1 of row 3, and the minus case alternates the signs.
    assertEquals("a^3 +3a^2b +3ab^2 +b^3",evaluate("3"));
    assertEquals("(a+b)^3",m.resultForm.getTitle());
  }

  @Test
  public void binomialMinus()
  {
    open(5,6);
    assertEquals("a^2 -2ab +b^2",evaluate("2"));
  }
}
