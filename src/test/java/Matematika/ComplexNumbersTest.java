/*
 * Checks the complex-number entries (main menu 4), whose fields are the real and imaginary parts
 * of x and then of y.
 */
package Matematika;

import static org.junit.Assert.*;

import org.junit.Test;

/** Complex numbers (4, n). */
public class ComplexNumbersTest extends InHost
{
  @Test
  public void addSubtractMultiplyDivide()
  {
    open(4,0);
    // x/y is (1+2i)(3-4i)/25, which is (11+2i)/25.
    assertEquals("x = 1 + 2*i\ny = 3 + 4*i\nx+y=4.0 + i*6.0\nx-y=-2.0 + i*-2.0\nx*y=-5.0 + i*10.0\nx/y=0.44 + i*0.08\n",
        evaluate("1","2","3","4"));
  }

  @Test
  public void absoluteValue()
  {
    open(4,1);
    assertEquals("x = 3 + 4*i\n|x|=5.0",evaluate("3","4"));
  }
}
