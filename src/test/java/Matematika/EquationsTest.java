/*
 * Checks the linear and quadratic equation entries (main menu 2) by their result text.
 */
package Matematika;

import static org.junit.Assert.*;

import org.junit.Test;

/** Equations (2, n). */
public class EquationsTest extends InHost
{
  @Test
  public void linearEquation()
  {
    open(2,0);
    assertEquals("x=2",evaluate("2","-4"));
    assertEquals("2x+-4=0",m.resultForm.getTitle());
  }

  @Test
  public void quadraticEquationByItsDiscriminant()
  {
    open(2,1);
    // D is b*b-4ac. 9-8 is 1, which gives (3±1)/2. 4-4 is 0, which gives one root. -4 gives no
    // real root.
    assertEquals("D=1\n\nx1=2\nx2=1",evaluate("1","-3","2"));
    assertEquals("D=0\n\nx=-1",evaluate("1","2","1"));
    assertEquals("D=-4\n\nThis equation has not any solution in the set of real numbers.",evaluate("1","0","1"));
  }
}
