/*
 * Builds ExpressionParser on a string and a value of x, then reads its result field. Meanwhile the
 * parser appends each message, ending in a newline, to the host's s_error. eval clears s_error
 * first and fails, naming the expression, if any message was added. errors returns the messages
 * alone. The tests cover precedence, suffixes, constants, fractions, each function, each message
 * and the unclosed bracket.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import Matematika.InHost;

/** The rules of ExpressionParser, with the started MIDlet as its host for the English messages. */
public class ExpressionParserTest extends InHost
{
  private double eval(String expression,double x)
  {
    // s_error collects messages across parses, so it must be cleared before each one.
    m.s_error = "";
    double result = new ExpressionParser(expression,x,m).result;
    assertEquals(expression,"",m.s_error);
    return result;
  }

  /** The messages the parser gives for the expression, one a line. */
  private String errors(String expression)
  {
    m.s_error = "";
    new ExpressionParser(expression,0,m);
    return m.s_error;
  }

  @Test
  public void precedenceAndAssociativity()
  {
    assertEquals(14,eval("2+3*4",0),0);
    // Minus and division group from the left, as (10-2)-3 and (8/2)/2. Power groups from the
    // right, so 2^(3^2) is 2^9, which is 512.
    assertEquals(5,eval("10-2-3",0),0);
    assertEquals(2,eval("8/2/2",0),0);
    assertEquals(98,eval("2*(3+4)^2",0),0);
    assertEquals(512,eval("2^3^2",0),0);
    assertEquals(2,eval("-3+5",0),0);
  }

  @Test
  public void suffixesAndNumbers()
  {
    // The percent sign divides by 100, so 50% is 0.5. The per-mille sign divides by 1000.
    assertEquals(2.5,eval("2+50%",0),0);
    assertEquals(0.005,eval("5\u2030",0),1e-15);
    assertEquals(9,eval("3\u00b2",0),0);
    assertEquals(8,eval("2\u00b3",0),0);
    assertEquals(4,eval("\u221a4\u00b2",0),1e-12);
    assertEquals(0.015,eval("1.5E-2",0),1e-15);
  }

  @Test
  public void namesAndFractions()
  {
    assertEquals(Math.PI,eval("pi",0),0);
    assertEquals(Math.PI,eval("\u03c0",0),0);
    assertEquals(Math.E,eval("e",0),0);
    assertEquals(7,eval("x*2+1",3),0);
    // Fraction characters stand for their values: 1/4+3/4, 1/3 times 3, and 7/8.
    assertEquals(1,eval("\u00bc+\u00be",0),0);
    assertEquals(1,eval("\u2153*3",0),1e-15);
    assertEquals(0.875,eval("\u215e",0),0);
  }

  @Test
  public void functions()
  {
    assertEquals(1,eval("sin(pi/2)",0),0);
    assertEquals(1,eval("cos(0)",0),0);
    // A d suffix works in degrees, so tan of 45 degrees is 1 and acosd(0) gives 90.
    assertEquals(1,eval("tand(45)",0),1e-12);
    assertEquals(1,eval("cotd(45)",0),1e-12);
    assertEquals(Math.PI/2,eval("asin(1)",0),0);
    assertEquals(90,eval("acosd(0)",0),1e-12);
    // atand and acot are checked only to 1e-5 and 1e-7, so they rest on an approximate arctan.
    assertEquals(45,eval("atand(1)",0),1e-5);
    assertEquals(Math.PI/4,eval("acot(1)",0),1e-7);
    assertEquals(3,eval("abs(-3)",0),0);
    assertEquals(120,eval("fact(5)",0),0);
    assertEquals(-512,eval("pow(-8,3)",0),0);
    assertEquals(-2,eval("root(-8,3)",0),1e-12);
    // div keeps the whole part of 7/2. log takes the number first and the base second.
    assertEquals(3,eval("div(7,2)",0),0);
    assertEquals(1,eval("mod(7,3)",0),0);
    assertEquals(1,eval("loge(e)",0),1e-15);
    assertEquals(3,eval("logd(1000)",0),1e-12);
    assertEquals(3,eval("log(8,2)",0),1e-12);
  }

  @Test
  public void eachErrorMessage()
  {
    assertEquals("Division by zero\n",errors("1/0"));
    // A divisor of 0.5 also reports division by zero, so it counts as zero here.
    assertEquals("Division by zero\n",errors("div(7,0.5)"));
    assertEquals("Division by zero\n",errors("mod(7,0)"));
    assertEquals("Cotangent is not defined\n",errors("cot(0)"));
    assertEquals("Cotangent is not defined\n",errors("cotd(0)"));
    assertEquals("Base number or exponent is not valid\n",errors("power(0,0)"));
    assertEquals("Base number or exponent is not valid\n",errors("root(-4,2)"));
    // The argument checks for fact, asin, acosd and log give their own non-English messages, each
    // naming the bad value.
    assertEquals("Faktori\u00e1l zo z\u00e1porn\u00e9ho \u010d\u00edsla (-1).\n",errors("fact(-1)"));
    assertEquals("Nespr\u00e1vny argument funkcie asin (2.0).\n",errors("asin(2)"));
    assertEquals("Nespr\u00e1vny argument funkcie acosd (2.0).\n",errors("acosd(2)"));
    assertEquals("Z\u00e1klad logaritmu je 1.\n",errors("log(8,1)"));
    assertEquals("Z\u00e1klad logaritmu nie je kladn\u00e9 \u010d\u00edslo (-2.0).\n",errors("log(8,-2)"));
    assertEquals("Logaritmovan\u00e9 \u010d\u00edslo nie je kladn\u00e9 (0.0).\n",errors("loge(0)"));
    // x followed by a digit is read as a function name, not as x.
    assertEquals("Nezn\u00e1ma funkcia: x2\n",errors("x2"));
  }

  @Test
  public void missingClosingBracketIsReportedAndTheRestStillParsed()
  {
    assertEquals("Error )\n",errors("(1+2"));
    m.s_error = "";
    // After the missing bracket is reported, the parse goes on, so sin(2 still yields sin(2) as
    // its result.
    assertEquals(Math.sin(2),new ExpressionParser("sin(2",0,m).result,0);
    assertEquals("Error )\n",m.s_error);
  }
}
