/*
 * Evaluates a text arithmetic expression in one variable x to a double by recursive descent. The
 * constructor appends the end mark '|' and calls parseSum, which builds on parseProduct, which
 * builds on parseFactor. parseFactor reads literals through parseNumber, names and functions
 * through parseName, and bracketed parts through parseArgument. The parsing methods share the
 * cursor position, each reading the character it stands on and moving past what it consumes.
 * Bracket contents and function arguments are cut out as substrings and evaluated by fresh
 * ExpressionParser instances that get the same variable and host, so host.s_error collects
 * messages from every level.
 */
package unnamed;

import Matematika.Matematika_2;

/**
 * Táto trieda slúži na načítanie potrebných informácií z reťazca, ktorý jej bol posunutý v
 * konštruktore. Získané informácie sú vrátené v podobe číselnej hodnoty.
 */
public final class ExpressionParser
{ /** Odseparovaný reťazec z celého výrazu. */  public String expression;
  /** Hodnota argumentu vo výraze. */        public double variable;
  /** Výsledná hodnota získaná po parsovaní. */    public double result;
  /** Hostiteľský objekt s hláseniami a konzolou. */        public Matematika_2 host;
  /** Aktuálna pozícia prechádzania. */                 public int position;

  /**
   * Konštruktor spracuje reťazec, ktorý je mu dodaný, podľa parametrov vráti výsledok, ktorý
   * zadefinuje v premennej <code>result</code>.
   */
  public ExpressionParser(String expression, double variable, Matematika_2 host)
  { this.expression = expression; this.variable = variable; this.host = host;
    // The whole expression is evaluated here, so result is ready once the object exists. Errors go
    // only to host.s_error, and the failing part usually yields 0.
    result = evaluate();
  }

  /** Inicializuje potrebné údaje a začne vyhodnocovanie výrazu. */
  private double evaluate()
  { position = 0; expression += '|'; return parseSum();
  }

  /** Sčítavanie a odčítavanie. */
  private double parseSum()
  { double value = parseProduct(); while((expression.charAt(position)=='+' || expression.charAt(position)=='-') && (!atEnd()))
    { position++;
      // The operator was already consumed, so it is read back at position-1. A leading minus works
      // as a subtraction from an empty first term: for "-3", parseFactor returns 0 on '-', and
      // this loop computes 0-3.
      if(expression.charAt(position-1)=='+') value += parseProduct();
      if(expression.charAt(position-1)=='-') value -= parseProduct();
    } return value;
  }

  /** Násobenie a delenie. */
  private double parseProduct()
  { double value = parseFactor(); double value2 = 0.0;
    // Each pass consumes one '*' or '/' and one more factor, so "8/2*3" runs left to right as
    // (8/2)*3 = 12.
    while((expression.charAt(position)=='*' || expression.charAt(position)=='/') && (!atEnd()))
    { position++;
      if(expression.charAt(position-1)=='*') value *= parseFactor();
      // On a zero divisor the left value is kept and message 245 is added, so "2/0" evaluates to
      // 2.
      if(expression.charAt(position-1)=='/')
      { value2 = parseFactor(); if(value2 != 0) value /= value2;
        else
          appendError(host.getString(245));      
      }
    } return value;
  }

/** Pripísanie chybových hlásení v konzole. */
   private void appendError(String s) {
       // One message per line.
       host.s_error += s+"\n";
   }
  /** Drobné výrazy. */
  private double parseFactor()
  { double value = 0;
    // The root sign applies to the whole following factor, exponents included: for "√4^2", the
    // inner parseFactor returns 16, and power2 is then called with exponent 0.5.
    if(expression.charAt(position)=='√') { position++; value = Matematika_2.power2(parseFactor(),0.5);}
    else
    { if(expression.charAt(position)=='(')   value = parseArgument(false, false);
      // A number or a bracket ends with the cursor on the next character, which the postfix checks
      // below then test.
      if(isDigit())      value = parseNumber();
      // Anything that is not a digit and not an operator starts a name, such as a constant, x, or
      // a function.
      if((!isDigit()) && (!isOperator())) value = parseName();
      // The postfix marks are tested once each, in a fixed order: %, ‰, ^, ², ³.
      if(expression.charAt(position)=='%') { value = value/100.0; position++; }
      if(expression.charAt(position)=='‰') { value = value/1000.0; position++; }
      // The right side of '^' is a whole factor, so powers group to the right: "2^3^2" gives
      // power2(2, 9).
      if(expression.charAt(position)=='^') { position++; value = Matematika_2.power2(value,parseFactor());}
      if(expression.charAt(position)=='²') { position++; value = Matematika_2.power2(value,2);}
      if(expression.charAt(position)=='³') { position++; value = Matematika_2.power2(value,3);}
    }
    // A factor that begins with an operator other than '√' or '(' consumes nothing and yields 0.
    return value;
  }

  /** Argumenty v zátvorkách. (Aj funkcie.) */
  private double parseArgument(boolean separatedByComma, boolean argsInside)
  { String formula = "";
    // Only the bracket form checks for '('. Function calls arrive with position already on '('
    // because the name ended there, or on the sentinel when the name has no brackets.
    if(!separatedByComma)
      if(expression.charAt(position)!='(')
        appendError(host.getString(246)+" ("); 
    // In comma mode, a first argument starts on the '(' left by the name. A later argument steps
    // back onto the ',' where the previous call stopped. A name with no brackets steps back from
    // the end mark, so the loop reaches it again and reports the missing ')'.
    if(separatedByComma)
      if(!argsInside || atEnd()) position--; int brackets = 1;
    // Each pass first moves forward and then appends the character, so the opening '(' or ',' is
    // never part of the formula.
    while(brackets != 0)
    { position++; formula += expression.charAt(position);
      // The depth count lets nested brackets pass through. For "(1+(2))", the loop stops only at
      // the second ')'.
      if(expression.charAt(position)=='(') brackets++;
      if(expression.charAt(position)==')') brackets--;
      // Reaching the sentinel without the closing ')' reports message 246 and stays on the sentinel.
      if(position==expression.length()-1)
        if(expression.charAt(position) != ')') 
        { appendError(host.getString(246)+" )"); position--; break; }
      // A comma ends an argument only at depth 1. This way "pow(pow(2,2),3)" splits after the
      // inner call and not inside it.
      if(separatedByComma)
      { if(expression.charAt(position)==',' && brackets == 1) break; }
      // The end mark always stops the scan, whatever the depth.
      if(expression.charAt(position)=='|') break;
    } position++;
    // The last collected character is the closing ')', the ',' or the end mark, so it is dropped.
    // For "pow(2,3)", the first call collects "2," and the second collects "3)", which gives the
    // formulas "2" and "3".
    formula = formula.substring(0,formula.length()-1);
    // The sub-parser is given the same variable and host. Its errors therefore land in the same
    // message text, and x keeps its value inside brackets.
    ExpressionParser p = new ExpressionParser(formula, variable, host);
    return p.result;
  }

  /** Funkcia parsuje číslo, hodnotu vráti v <code>double</code> formáte. */
  private double parseNumber()
  { double value = 0; int sign = 1;
    // parseFactor enters here only on a digit, so a sign is read only when this method is called
    // again for an 'E' exponent.
    if(expression.charAt(position)=='-') { sign = -1; position++; }
    while((isDigit()) && (!atEnd()))
    { value = value*10+Integer.parseInt(expression.charAt(position)+"");
      position++;
    }
    // Fraction digits are added with weights 0.1, 0.01 and so on, so "2.25" gives 2 + 0.2 + 0.05.
    if(expression.charAt(position)=='.')
    { position++; double x = 0.1;
      while((isDigit()) && (!atEnd()))
      { value += x*Integer.parseInt(expression.charAt(position)+"");
        position++; x = x/10.0;
    } }
    if(expression.charAt(position)=='E')
    { position++;
      // The exponent is read by a recursive call, so it may carry a sign or a fraction. For
      // "1.5E-2", the mantissa 1.5 is multiplied by power2(10.0, -2).
      value *= Matematika_2.power2(10.0,parseNumber());
    }
    return value*sign;
  }

  /** Vráti true, ak je na aktuálnej pozícii koncová značka '|'. */
  private boolean atEnd()
  { if(expression.charAt(position)=='|')
      return true;
    return false;
  }

  /*             Premenné a funkcie              */

  private double parseName()
  { double value = 0;
    String name = "";
    // A name runs up to the next operator or the end mark, so digits, '.' and ',' stay inside it.
    // "x2" is looked up as one name.
    while((!isOperator()) && (!atEnd()))
    { name += expression.charAt(position);
      position++;
    }
    // Names are compared exactly, case included. Constants read no argument.
    if( name.equals("pi") || name.equals("π") ) value = Math.PI;
    else
    if( name.equals("e") ) value = Math.E;
    else
    if( name.equals("x") ) value = variable;
    else
    if( name.equals("sin") ) value = Math.sin(parseArgument(true, true));
    else
    if( name.equals("cos") ) value = Math.cos(parseArgument(true, true));
    else
    if( name.equals("tg") || name.equals("tan") )
    { double arg = parseArgument(true, true);
      // The test is an exact comparison, and a failed check leaves value at 0.
      if(Math.cos(arg) == 0) appendError(host.getString(247));
      else
        value = Math.tan(arg);
    }
    else 
    if( name.equals("cot") || name.equals("cotg") || name.equals("cotan") )
    { double arg = parseArgument(true, true);
      // For example, cot(0) reports message 248 and yields 0.
      if(Math.sin(arg) == 0) appendError(host.getString(248));
      else
        value = Math.cos(arg) / Math.sin(arg);
    }
    else
    if( name.equals("sind") ) value = Math.sin( parseArgument( true, true ) * Math.PI / 180.0 );
    else
    if( name.equals("cosd") ) value = Math.cos( parseArgument( true, true ) * Math.PI / 180.0 );
    else
    if( name.equals("tand") || name.equals("tgd") )
    { double deg = parseArgument(true, true); double arg = deg * Math.PI / 180.0;
      // The angle is tested in degrees, since cos of the converted 90 degrees is not exactly 0.
      if(Math.abs(deg % 180) == 90) appendError(host.getString(249));
      else
        value = Math.tan(arg);
    }
    else 
    if( name.equals("cotd") || name.equals("cotgd") || name.equals("cotand") )
    { double deg = parseArgument(true, true); double arg = deg * Math.PI / 180.0;
      // Java keeps the dividend's sign in %, and -180 % 180 is -0.0, which still equals 0. So 0,
      // 180 and -180 degrees are all rejected.
      if(deg % 180 == 0) appendError(host.getString(250));
      else
        value = Math.cos(arg) / Math.sin(arg); 
    }
    else
    if( name.equals("power") || name.equals("pow") )
    { double base     = parseArgument( true, true  );
      // The second argument is read with argsInside false, which makes parseArgument start again
      // from the ',' where the first one stopped.
      double exponent = parseArgument( true, false );
      // Allowed cases: a positive base; base 0 with a positive exponent; a negative base with a
      // nonzero whole exponent, as judged by integerPart; or an exponent whose reciprocal is an
      // odd whole number. Other cases report message 251.
      if(((base == 0) && (exponent > 0)) || (base < 0 && (exponent != 0 && Matematika_2.integerPart(exponent) == exponent)) || (1/exponent)%2 == 1 || (base > 0))
      value = Matematika_2.power2( base, exponent );
      else
      appendError( host.getString(251) );
    }
    else
    if( name.equals("root") )
    { double arg      = parseArgument(  true, true );
      // The second argument is the degree, and its reciprocal is used as the exponent. For
      // root(-8,3), the exponent is 1/3, and its reciprocal 3 passes the odd test below.
      double exponent = 1.0/parseArgument( true, false);
      if(((arg == 0) && (exponent > 0)) || (arg < 0 && (exponent != 0 && Matematika_2.integerPart(exponent) == exponent)) || (1/exponent)%2 == 1 || (arg > 0))
      value = Matematika_2.power2( arg, exponent );
      else
      appendError( host.getString(251) );
    }
    else
    if( name.equals("abs") ) value = Math.abs( parseArgument( true, true ) );
    else
    if( name.equals("fact") || name.equals("fct") )
    { int arg = (int) parseArgument( true, true );
      // The argument is cut to int first, so fact(3.7) is evaluated as fact(3).
      if(arg >= 0)
        value = Matematika_2.factorial(arg);
      else
        appendError("Faktoriál zo záporného čísla ("+arg+").");
    }
    else
    if( name.equals("div") || name.equals("indv") )
    { double arg      = parseArgument(  true, true  );
      double arg2 = parseArgument(  true, false );
      // Both values are cut to int before the zero test. Because of this, div(5,0.5) reports
      // message 245. Java integer division drops the fraction: div(7,2) = 3, and div(-7,2) = -3.
      if((int) arg2 != 0)
      value = (int) arg / (int) arg2;
      else
      appendError( host.getString(245) );
    }
    else
    if( name.equals("mod") || name.equals("rest") )
    { double arg    = parseArgument(  true, true  );
      double arg2 = parseArgument(  true, false );
      // Java % takes the sign of the dividend, so mod(-7,3) = -1.
      if((int) arg2 != 0)
      value = (int) arg % (int) arg2;
      else
      appendError( host.getString(245) );
    }
    else
    if( name.equals("asin") || name.equals("arcsin") )
    { double arg = parseArgument(  true, true  );
      // The domain [-1, 1] is checked here, before host.arcsin2 is called.
      if(arg >= -1 && arg <= 1)
      value = host.arcsin2(arg);
      else
      appendError( "Nesprávny argument funkcie asin ("+arg+")." );
    }
    else
    if( name.equals("acos") || name.equals("arccos") )
    { double arg = parseArgument(  true, true  );
      if(arg >= -1 && arg <= 1)
      value = host.arccos2(arg);
      else
      appendError( "Nesprávny argument funkcie acos ("+arg+")." );
    }
    else
    if( name.equals("atan") || name.equals("arctan") || name.equals("arctg") )
      value = Matematika_2.arctan(parseArgument(  true, true  ));
    else
    if( name.equals("acot") )
      value = Math.PI/2 - Matematika_2.arctan(parseArgument(  true, true  ));
    else
    if( name.equals("asind") || name.equals("arcsind") )
    { double arg = parseArgument(  true, true  );
      // The radian result is converted to degrees by multiplying by 180/π.
      if(arg >= -1 && arg <= 1)
      value =  host.arcsin2(arg) * 180 / Math.PI;
      else
      appendError( "Nesprávny argument funkcie asind ("+arg+")." );
    }
    else
    if( name.equals("acosd") || name.equals("arccosd") )
    { double arg = parseArgument(  true, true  );
      if(arg >= -1 && arg <= 1)
      value =  host.arccos2(arg) * 180 / Math.PI ;
      else
      appendError( "Nesprávny argument funkcie acosd ("+arg+")." );
    }
    else
    if( name.equals("atand") || name.equals("arctand") || name.equals("arctgd") )
      value =  Matematika_2.arctan(parseArgument(  true, true  )) * 180 / Math.PI;
    else
    if( name.equals("acotd") )
      value = (Math.PI/2 - Matematika_2.arctan(parseArgument(  true, true  )))*180 / Math.PI;
    else
    if( name.equals("loge") )
    { double arg = parseArgument(  true, true  );
      // Only positive arguments reach naturalLog.
      if(arg > 0)
        value = Matematika_2.naturalLog(arg);
      else
        appendError( "Logaritmované číslo nie je kladné ("+arg+")." );
    }
    else
    if( name.equals("logd") )
    { double arg = parseArgument(  true, true  );
      if(arg > 0)
        value = Matematika_2.commonLog(arg);
      else
        appendError( "Logaritmované číslo nie je kladné ("+arg+")." );
    }
    else
    if( name.equals("log") )
    { double arg  = parseArgument(  true, true  );
      // The number comes first and the base second: log(8,2) = ln 8 / ln 2 = 3.
      double base = parseArgument(  true, false );
      // The checks run in the order base 1, base not positive, then argument, and only the first
      // failing one is reported.
      if(base == 1)
        appendError( "Základ logaritmu je 1." );
      else
      if(base <= 0)
        appendError( "Základ logaritmu nie je kladné číslo ("+base+")." );
      else      
      if(arg <= 0)
        appendError( "Logaritmované číslo nie je kladné ("+arg+")." );
      else
        value = Matematika_2.naturalLog(arg) / Matematika_2.naturalLog(base);
    }
    else
    if( name.equals("¼") )
      value = 0.25;
    else
    if( name.equals("½") )
      value = 0.5;
    else
    if( name.equals("¾") )
      value = 0.75;
    else
    if( name.equals("⅔") )
      value = 2.0/3;
    else
    if( name.equals("⅛") )
      value = 1.0/8;
    else
    if( name.equals("⅜") )
      value = 3.0/8;
    else
    if( name.equals("⅝") )
      value = 5.0/8;
    else
    if( name.equals("⅞") )
      value = 7.0/8;
    else 
    if( name.equals("⅓") )
      value = 1.0/3;
    else
       appendError( "Neznáma funkcia: "+name);
    // When a check fails, or the name is unknown, value stays 0.
    return value;
  }

  /*     Pomocné funkcie na prechádzanie      */

  /** Ak aktuálny člen reťazca je operátorom, vráti true, inak false. */
  private boolean isOperator()
  { boolean result = false;
    // Letters, digits, '.', ',' and 'E' are not in this set. Only these marks end a name.
    if(expression.charAt( position ) == '(' || 
      expression.charAt( position ) == ')' || 
      expression.charAt( position ) == '+' || 
      expression.charAt( position ) == '-' || 
      expression.charAt( position ) == '*' || 
      expression.charAt( position ) == '/' || 
      expression.charAt( position ) == '|' || 
      expression.charAt( position ) == '^' || 
      expression.charAt( position ) == '%' || 
      expression.charAt( position ) == '²' || 
      expression.charAt( position ) == '³' || 
      expression.charAt( position ) == '‰' || 
      expression.charAt( position ) == '√')
      result = true;
    return result;
  }

  /** Ak akt. člen reťazca je rovný nejakej číslici, vráti true, inak false. */
  private boolean isDigit()
  { boolean result = false;
    // Only the ASCII digits 0 to 9 count as digits.
    if(expression.charAt( position ) == '0' ||
      expression.charAt( position ) == '1' ||
      expression.charAt( position ) == '2' ||
      expression.charAt( position ) == '3' ||
      expression.charAt( position ) == '4' ||
      expression.charAt( position ) == '5' ||
      expression.charAt( position ) == '6' ||
      expression.charAt( position ) == '7' || 
      expression.charAt( position ) == '8' || 
      expression.charAt( position ) == '9'
    )
    result = true;
    return result;
  }
}
