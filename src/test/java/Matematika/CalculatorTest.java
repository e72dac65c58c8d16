/*
 * Drives each entry of the calculator submenu (main menu 0) through the helpers of InHost. open
 * picks English, then the menu and the entry. evaluate fills the input fields in order, presses
 * the result command and returns the text of the result form. add feeds values one at a time into
 * the list input that the multi-number entries use. Each test compares that text, and for some
 * entries the result form's title, with values worked out by hand.
 */
package Matematika;

import static org.junit.Assert.*;

import org.junit.Test;

/** Calculator (0, n): one test for each entry. */
public class CalculatorTest extends InHost
{
  @Test
  public void evaluateExpressionShowsTheResultOrTheParsersError() throws Exception
  {
    // Entry 0 evaluates the typed expression, and the value given to evaluate fills the first
    // field, which is x, so 2+3*2 gives 8.
    open(0,0);
    m.expressionField.setString("2+3*x");
    assertEquals("8",evaluate("2"));
    assertSame(m.resultForm,shown());
    assertEquals("Evaluate expression",m.resultForm.getTitle());
    m.expressionField.setString("1/0+foo(1)");
    // Both faults are reported, one per line in the order they are met, and the result screen
    // shows only the messages. The unknown-function message keeps its non-English text even though
    // English was chosen.
    assertEquals("Division by zero\nNezn\u00e1ma funkcia: foo\n",evaluate("0"));
    m.expressionField.setString("(1+2");
    assertEquals("Error )\n",evaluate("0"));
    m.expressionField.setString("sin");
    // A function name with no bracket after it gives the same message as the unclosed bracket
    // above.
    assertEquals("Error )\n",evaluate("0"));
  }

  @Test
  public void insertAppendsTheChosenSymbolAndDescriptionExplainsIt() throws Exception
  {
    open(0,0);
    m.expressionField.setString("2+");
    // Insert shows the function list, and picking entry 4 appends sin() to the text already in the
    // field and returns to the form.
    m.commandAction(m.insertFunctionCommand,m.expressionField);
    assertSame(m.functionList,shown());
    pick(m.functionList,4);
    assertEquals("2+sin()",m.expressionField.getString());
    assertSame(m.calcForm,shown());
    // Selecting an item and then using the description command, rather than the list's select
    // command, shows the entry's name as the title and its explanation. Here that is fact() at
    // index 22, and back returns to the list.
    m.functionList.setSelectedIndex(22,true);
    m.commandAction(m.functionSelectCommand,m.functionList);
    assertSame(m.functionInfoForm,shown());
    assertEquals("fact()",m.functionInfoForm.getTitle());
    assertEquals("factorial",text(m.functionInfoForm));
    m.commandAction(m.functionInfoBackCommand,m.functionInfoForm);
    assertSame(m.functionList,shown());
  }

  @Test
  public void twoNumbers()
  {
    open(0,1);
    // 6 and 3 give 9, 3, 18 and 2, and whole results print with no decimal point.
    assertEquals("Sum: 9\nDifference: 3\nProduct: 18\nDivide: 2",evaluate("6","3"));
    assertEquals("Numbers: 6 and 3",m.resultForm.getTitle());
  }

  @Test
  public void integerDivideTruncatesTowardZero()
  {
    open(0,2);
    // -7/2 is -3.5, which is cut toward zero to -3, and -7-(-3*2) leaves -1. These signs match
    // Java's / and %.
    assertEquals("Integer divide: -3\nRemainder: -1",evaluate("-7","2"));
  }

  @Test
  public void moreNumbers()
  {
    open(0,3);
    add("2","3","4");
    // 2+3+4 is 9 and 2*3*4 is 24. Adding 0.5 later keeps the earlier values, which gives 9.5 and
    // 12.
    assertEquals("Numbers: 2, 3, 4\n\nSum: 9\nProduct: 24",evaluate());
    add("0.5");
    assertEquals("Numbers: 2, 3, 4, 0.5\n\nSum: 9.5\nProduct: 12",evaluate());
  }

  @Test
  public void fromTo()
  {
    open(0,4);
    // The sum and product of every whole number from 1 to 5 are 15 and 120.
    assertEquals("Sum: 15\nProduct: 120",evaluate("1","5"));
    assertEquals("Numbers from 1 to 5:",m.resultForm.getTitle());
  }

  @Test
  public void factorial()
  {
    open(0,5);
    // 20! still fits in a long and is printed in full.
    assertEquals("20!=2432902008176640000\n",evaluate("20"));
  }

  @Test
  public void power()
  {
    open(0,6);
    // 2^-3 is 1/8, and the title names the exponent before the base.
    assertEquals("0.125",evaluate("2","-3"));
    assertEquals("-3. power of the number 2",m.resultForm.getTitle());
  }

  @Test
  public void oddRootOfANegativeNumber()
  {
    open(0,7);
    // An odd root of a negative number stays real, so the cube root of -8 is -2.
    assertEquals("-2",evaluate("-8","3"));
  }

  @Test
  public void trigonometryInDegrees()
  {
    open(0,8);
    // The cosine of 90 degrees comes out as a tiny rounding residue rather than 0, so only its
    // leading digits are checked.
    assertTrue(evaluate("90").startsWith("x=90\u00b0\nsin(x)=1.0\ncos(x)=6.1"));
  }

  @Test
  public void trigonometryInRadians()
  {
    open(0,9);
    // At 0 the cotangent prints Infinity rather than an error message.
    assertEquals("x=0\nsin(x)=0.0\ncos(x)=1.0\ntan(x)=0.0\ncotan(x)=Infinity\n",evaluate("0"));
  }

  @Test
  public void arcsinArccosInDegrees()
  {
    open(0,10);
    assertEquals("x=1\narcsin(x)=90.0\u00b0\narccos(x)=0.0\u00b0\n",evaluate("1"));
  }

  @Test
  public void arcsinArccosInRadians()
  {
    open(0,11);
    // In radians, -1 gives -pi/2 and pi.
    assertEquals("x=-1\narcsin(x)=-1.5707963267948966\narccos(x)=3.141592653589793\n",evaluate("-1"));
  }

  @Test
  public void naturalAndCommonLog()
  {
    open(0,12);
    // log here is the natural log, so ln 1000 is about 6.9078, while log10 gives 3.
    assertEquals("x=1000\nlog(x)=6.907755278982138\nlog10(x)=3.0\n",evaluate("1000"));
  }

  @Test
  public void logWithBase()
  {
    open(0,13);
    // The second field is the base, which the title puts right after log: log2(8) is 3 and
    // log2(0.25) is -2.
    assertEquals("3",evaluate("8","2"));
    assertEquals("log2(8)",m.resultForm.getTitle());
    assertEquals("-2",evaluate("0.25","2"));
    assertEquals("log2(0.25)",m.resultForm.getTitle());
  }

  @Test
  public void arithmeticalAverage()
  {
    open(0,14);
    add("1","2","6");
    // (1+2+6)/3 is 3.
    assertEquals("Numbers: 1, 2, 6\n\nArithmetical average: 3",evaluate());
  }

  @Test
  public void geometricalAverage()
  {
    open(0,15);
    add("2","8");
    // sqrt(2*8) is 4.
    assertEquals("Numbers: 2, 8\n\nGeometrical average: 4",evaluate());
  }

  @Test
  public void harmonicAverage()
  {
    open(0,16);
    add("1","2");
    // 2/(1/1+1/2) is 4/3, shown rounded to eight decimals.
    assertEquals("Numbers: 1, 2\n\nHarmonic average: 1.33333333",evaluate());
  }

  @Test
  public void partialRootMovesTheLargestSquareOut()
  {
    open(0,17);
    // 72 is 36*2, so 6 comes out of the root. 7 has no square factor and gives a dash.
    assertEquals("sqrt(72)=\n6*sqrt(2)",evaluate("72"));
    assertEquals("sqrt(7)=\n-",evaluate("7"));
  }

  @Test
  public void numberSystemConversionAndItsIllegalCharacter()
  {
    open(0,18);
    // The fields are the number, its base and the target base: 1f in base 16 is 31, which is 11111
    // in base 2.
    assertEquals("11111",evaluate("1f","16","2"));
    // A digit not allowed in the source base is named with its 1-based position, here the 2 in
    // second place, and no number is given.
    assertEquals("illegal character (2)..2\n",evaluate("12","2","10"));
  }
}
