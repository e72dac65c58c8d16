/*
 * Runs a menu-driven mathematics toolkit as a MIDlet: the constructor loads string tables and the
 * saved language, then shows the main menu or the language list. Picking a submenu entry rebuilds
 * the shared calcForm and sets mode; the Evaluate or Graph command later reads the same input
 * fields and branches on mode to fill resultText for showResult. UI objects and scratch values are
 * public fields, so mode, the menu selections and the current fields must stay in step between
 * those two steps. The language index persists as one int in a record store, and own series
 * routines supply power, exponential, logarithm, arctangent and rounding.
 */
package Matematika;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import unnamed.FunctionGraphCanvas;
import unnamed.ExpressionParser;

public class Matematika_2 extends MIDlet implements CommandListener, ItemCommandListener
{
  /**
   * Loop indices shared by the evaluation branches and by isPrime. isPrime overwrites
   * innerCounter, so a loop driven by innerCounter must not call isPrime inside its body; the
   * prime-range branch uses counter for exactly this reason.
   */
  public int counter,innerCounter;
  /**
   * Scratch flags reused by several evaluation branches. isPrime also writes condition, so its
   * value is only meaningful right after the loop that set it.
   */
  public boolean condition,found;
  /**
   * Running value for list and search branches: a sum, a product, a candidate multiple or a
   * divisor count, depending on mode. count counts accepted results in the common-multiple and
   * common-divisor searches and holds the highest common divisor.
   */
  public double value,count;
  /**
   * State of the prime factorization in mode 26: remaining is what is left to divide, factor the
   * current trial prime, exponent how many times factor has divided so far.
   */
  public int remaining,exponent,factor;
  /**
   * Text built by an evaluation branch and read by showResult; the Edit command also copies it
   * into an editable field. It must be assigned before showResult is called, or the previous
   * result is shown again.
   */
  public String resultText;
  /**
   * Calculation selector set when a submenu entry is chosen and read by the Evaluate and Graph
   * handlers and passed to the graph canvas. Values run from 1 to 53, and the number alone decides
   * which branch runs, so a new entry needs both a setup case and an evaluation branch with the
   * same number.
   */
  public int mode;
  
  public Display display;
  public FunctionGraphCanvas graphCanvas;
  public Thread graphThread;
  /**
   * Cleared just before an ExpressionParser is built with this MIDlet; after construction a
   * non-empty value is shown as the result instead of the number.
   */
  public String s_error;
  public List languageList;
  public Command languageSelectCommand,languageBackCommand;
  /**
   * Eight labels; commandAction treats the last two indexes as About and Language and the first
   * six as indexes into subMenuItems, so this order and the row order of subMenuItems must match.
   */
  public String[] menuItems;
  public List mainMenu;
  public Command exitCommand,menuSelectCommand;
  /**
   * One row per main-menu index 0 to 5; the inner index is the submenu position matched by the
   * switch in commandAction. The "---" entries are separators whose cases do nothing.
   */
  public String[][] subMenuItems;
  public List subMenu;
  public Command subBackCommand,subSelectCommand;
  /**
   * Shared input form for every calculator entry; menu() replaces it with a new instance and
   * resetCalcForm empties it before each use.
   */
  public Form calcForm = new Form("");
  public Command calcBackCommand,evaluateCommand,graphCommand,deleteItemCommand,deleteAllCommand,listBackCommand;
  /**
   * Input fields replaced by each setup case. Evaluation reads them by position, so what
   * firstInput to fifthInput mean depends entirely on mode, and the setup case and its branch must
   * agree on that order.
   */
  public TextField firstInput = new TextField("","",10,TextField.ANY);
  public TextField secondInput = new TextField("","",10,TextField.ANY);
  public TextField thirdInput = new TextField("","",10,TextField.ANY);
  public TextField fourthInput = new TextField("","",10,TextField.ANY);
  public TextField fifthInput = new TextField("","",10,TextField.ANY);
  /**
   * Numbers entered through addListInput, one string per entry; it exists only after a list-based
   * entry has been set up, and each setup creates a fresh list.
   */
  public List valueList;
  public TextField expressionField;
  public Command insertFunctionCommand;
  public List functionList;
  public Command functionBackCommand,functionSelectCommand;
  public Form functionInfoForm;
  public Command functionInfoBackCommand;
  /**
   * Multiple-choice group of graph parts created by addChoiceGroup; isSelected reads it by index,
   * so index order follows the label array passed in.
   */
  public ChoiceGroup chcGroup;
  public TextField valueField,valuesTextField;
  public Command openListCommand,addValueCommand;
  public StringItem result = new StringItem("","",Item.PLAIN);
  public Form aboutForm;
  public Command aboutBackCommand;
  public Form resultForm;
  public Command resultEditCommand,resultCloseCommand;
  public String[] languageName;
  /**
   * Index of the current language row in s_lang; -1 means no language has been chosen or loaded
   * yet.
   */
  public int lng;
  public String[][] s_lang;
  /**
   * Record store and stream fields are reused by loadSettings and saveSettings and hold no state
   * between calls.
   */
  public RecordStore rs;
  public ByteArrayInputStream bais;
  public DataInputStream dis;
  public ByteArrayOutputStream baos;
  public DataOutputStream dos;
  public byte[] recordData;
  /**
   * Digit symbols for bases up to 36; the array index is the digit value, which formatInBase reads
   * forwards and getDigitValue looks up in reverse.
   */
  public char[] c_digits = new char[]{'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F','G','H','I','J','K','L',
      'M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z'};

  /**
   * Tokens the user can insert into an expression, 45 entries; the same index selects the entry's
   * description in s_FunctionDescription, so both arrays must keep the same order and length.
   */
  public String[] s_Function = new String[]{"+","-","*","/","sin()","cos()","tan()","cot()","sind()","cosd()","tand()","cotd()",
      "asin()","acos()","atan()","asind()","acosd()","atand()","x","e","pi","abs()","fact()","power(,)",
      "root(,)","div(,)","mod(,)","loge()","logd()","log()","\u00b2","\u00b3","^","\u221a","%","\u2030",
      "\u00bc","\u00bd","\u00be","\u2154","\u215b","\u215c","\u215d","\u215e","\u2153"};
  /**
   * Filled only by menu(), so the description command of the function list needs menu() to have
   * run first.
   */
  public String[] s_FunctionDescription;

  /**
   * Shows the language list; the clamp matters because getString indexes s_lang[lng] and
   * setSelectedIndex needs a valid row, and on first start lng is still -1, which would throw.
   */
  public final void languageChoice()
  {
    if(lng<0)
      lng=0;
    // List labels come from the current language row, which is the first row on first start
    // because of the clamp above.
    languageList = new List(getString(2),List.IMPLICIT,languageName,null);
    languageList.setSelectedIndex(lng,true);
    languageSelectCommand = new Command(getString(3),Command.SCREEN,1);
    languageBackCommand = new Command(getString(0),Command.BACK,2);
    languageList.addCommand(languageSelectCommand);
    languageList.addCommand(languageBackCommand);
    languageList.setCommandListener(this);
    display.setCurrent(languageList);
  }

  /**
   * Builds every language-dependent list, command and form from the current lng. It runs again
   * after a language change, replacing all those objects, so commandAction compares against the
   * new instances; anything created earlier with old labels is simply dropped.
   */
  public final void menu()
  {
    // The last two positions are About and Language; commandAction matches them as length-2 and
    // length-1, and the first six positions select rows of subMenuItems.
    menuItems = new String[]{getString(4),getString(5),getString(6),getString(7),getString(8),getString(9),getString(10),getString(11)};
    mainMenu = new List(getString(12),List.IMPLICIT,menuItems,null);
    exitCommand = new Command(getString(13),Command.EXIT,1);
    menuSelectCommand = new Command(getString(3),Command.SCREEN,2);
    // Row order matches the outer switch on mainMenu index and item order matches the inner switch
    // on subMenu index, so adding a label here without a case leaves that entry inert.
    subMenuItems = new String[][]{
      new String[]{getString(14),getString(15),getString(16),getString(17),getString(18),getString(19),getString(20),
          getString(21),getString(22),getString(23),getString(24),getString(25),getString(26),getString(27),
          getString(28),getString(29),getString(30),getString(31),getString(32)
      },
      new String[]{getString(33),getString(34),getString(35),getString(36),getString(37),"---",getString(38),getString(39),
          getString(40),getString(41),getString(42),"---",getString(43),getString(44),getString(45)
      },
      new String[]{getString(46),getString(47)},
      new String[]{getString(48),getString(49),getString(50),getString(51),getString(52),getString(53),getString(54),getString(55),
          getString(56),getString(57)
      },
      new String[]{getString(58),getString(59)},
      new String[]{getString(60),getString(61),getString(62),getString(63),getString(64),getString(65),getString(66)}
    };
    subBackCommand = new Command(getString(0),Command.BACK,1);
    subSelectCommand = new Command(getString(3),Command.SCREEN,2);
    // A new form per call, so the calculator never keeps fields from the language used before.
    calcForm = new Form("");
    calcBackCommand = new Command(getString(0),Command.BACK,3);
    evaluateCommand = new Command(getString(67),Command.SCREEN,2);
    graphCommand = new Command(getString(68),Command.SCREEN,1);
    deleteItemCommand = new Command(getString(69),Command.SCREEN,1);
    deleteAllCommand = new Command(getString(70),Command.SCREEN,1);
    listBackCommand = new Command(getString(0),Command.BACK,1);
    openListCommand = new Command(getString(71),Command.SCREEN,1);
    addValueCommand = new Command(getString(72),Command.SCREEN,1);
    aboutForm = new Form(getString(73));
    aboutBackCommand = new Command(getString(0),Command.BACK,2);
    resultForm = new Form(getString(74));
    resultEditCommand = new Command(getString(75),Command.SCREEN,1);
    resultCloseCommand = new Command(getString(0),Command.BACK,2);
    // Descriptions are aligned with s_Function by index; strings 98 and 99 are skipped to keep
    // that alignment, and the trailing sixteen entries are literal text, not taken from s_lang, so
    // they do not change with the language.
    s_FunctionDescription = new String[]{
      getString(76),getString(77),getString(78),getString(79),getString(80),getString(81),getString(82),getString(83),
      getString(84),getString(85),getString(86),getString(87),getString(88),getString(89),getString(90),getString(91),
      getString(92),getString(93),getString(94),getString(95),getString(96),getString(97),getString(100),getString(101),
      getString(102),getString(103),getString(104),getString(105),getString(106),"logaritmus","druh\u00e1 mocnina",
      "tretia mocnina","mocnina","druh\u00e1 odmocnina","percento","promile","1/4","1/2","3/4","2/3","1/8","3/8","5/8",
      "7/8","1/3"
    };
    // The main menu and the about and result forms all route their commands to the first
    // commandAction overload.
    mainMenu.setCommandListener(this);
    mainMenu.addCommand(exitCommand);
    mainMenu.addCommand(menuSelectCommand);
    // About text is assembled from strings 107 to 111 plus fixed text, then the form gets only a
    // back command.
    aboutForm.append(getString(107)+"\n"+getString(108)+" 8.6\n\nCopyright (c) 2005-2008 Example Author\n"+
      "e-mail: author@mail.example\nhttp://author.example\n\n"+getString(109)+" "+getString(110)+
      " http://author.example/podmienky\n\n"+getString(111)+" http://author.example/java/matematika");
    aboutForm.addCommand(aboutBackCommand);
    aboutForm.setCommandListener(this);
    calcForm.addCommand(calcBackCommand);
    calcForm.setCommandListener(this);
    resultForm.addCommand(resultEditCommand);
    resultForm.addCommand(resultCloseCommand);
    resultForm.setCommandListener(this);
  }

  /**
   * Looks up a string in the current language row. lng must be in 0 to 3 and i within the row;
   * every row is read with the same indexes, so all four rows must keep the same order.
   */
  public final String getString(int i)
  {
    return s_lang[lng][i];
  }

  /**
   * Fills the language names and the string table and resets lng to -1; loadSettings runs
   * afterwards and overwrites lng only when a saved value exists.
   */
  public final void lang()
  {
    // Position in this array is the language index, so it must follow the row order of s_lang, and
    // the selected list index is stored directly as lng.
    languageName = new String[]{"English","sloven\u010dina","Turkish","\u010de\u0161tina"};
    lng = -1;
    // Four rows read by index through getString; code below uses indexes up to 244, so each row
    // needs at least that many entries in the same order.
    s_lang = new String[][]
    {
      new String[]
      {
          "Back","OK","Change language","Select","Calculator","Multiples and dividers","Equations","Functions",
          "Complex numbers","Combinatorics","About...","Language","Mathematics","Exit","Evaluate expression",
          "+-*/ - two numbers","Integer divide","+* - more numbers","+* - from... to...","Factorial","Power",
          "Root","D - Sin, Cos, Tan, Cotan","R - Sin, Cos, Tan, Cotan","D - Arcsin, Arccos","R - Arcsin, Arccos",
          "Log - common and natural","Log","Arithmetical average","Geometrical average","Harmonic average",
          "Partial root","Number system conversion","List of multiples","Check multiple","Common multiples",
          "Check common multiple","Least common multiple","List of dividers","Check divider","Common dividers",
          "Check common divider","Highest common divisor","List of prime numbers","Check prime number",
          "Factoring (prime numbers product)","Linear equations","Quadratic equations","Common function",
          "Linear function","Quadratic function","Rational function","Power function","Exponential function",
          "Sin","Cos","Tan","Cotan","+-*/","Absolute value","Variations without repeating","Variations with repeating",
          "Permutations","Combinations without repeating","Combinations with repeating","Binomial formulas +",
          "Binomial formulas -","Result","Graph","Delete","Delete all","Edit","Add","About...","Results",
          "Show","addition","subtraction","multiplication","dividing","sine (radians)","cosine (radians)",
          "tangent (radians)","cotangent (radians)","sine (degrees)","cosine (degrees)","tangent (degrees)",
          "cotangent (degrees)","arcsin - radians","arccos - radians","arctan - radians","arcsin - degrees",
          "arccos - degrees","arctand - degrees","variable x","constant e","constant pi","absolute value",
          "reciprocal","opposite number","factorial","power(number,exponent)","root(number,root)",
          "integer division","remainder of a division","natural logarithm","common logarithm","Mathematics","version",
          "Author of the program is not responsible for possible losses made by using of the program.",
          "Terms of use:","More informations and new versions:","Expression:","Number 1:","Number 2:","Add:",
          "Added numbers:","First number:","Last number:","Number:","Exponent:","Root:","Base number:",
          "From (system):","To (system):","Count of multiples:","Multiple:","Count:","Multiple:","Divisor:","From:","To:",
          "Absolute value:","whole expression","first element (ax)","unknown (x)","whole expression",
          "first element (ax^2)","second element (bx)","x in the second element","","whole expression",
          "numerator (ax+b)","ax","x in the numerator","denominator (cx+d)","cx","x in the denominator",
          "whole expression","first element ((b*x^a))","x^a","unknown (x)","whole expression","b*(a^(d*x+e))",
          "a^(d*x+e)","d*x+e","d*x","unknown (x)","whole expression","first element (c*sin(a*x+b))","sin(a*x+b)",
          "a*x+b","a*x","unknown (x)","whole expression","first element (c*cos(a*x+b))","cos(a*x+b)","a*x+b","a*x",
          "unknown (x)","whole expression","first element (c*tan(a*x+b))","tan(a*x+b)","a*x+b","a*x","unknown (x)",
          "whole expression","first element (c*cotan(a*x+b))","cotan(a*x+b)","a*x+b","a*x","unknown (x)",
          "Numbers:","and","Difference:","Product:","Sum:","Divide:","Integer divide:","Remainder:","+* - more numbers",
          "Numbers from","to","Factorial","power of the number","Partial root","Arithmetical average",
          "Geometrical average","Harmonic average","Conversion","Evaluate expression","Multiples of the number",
          "Number","is a multiple of","is not a multiple of","Multiples","Common multiples of the numbers",
          "Common multiples","a common multiple of the numbers","Least common multiple of the numbers",
          "Least common multiple","Count:","Divisors of the number","is a divisor of the number",
          "is not a divisor of the number","Divisors:","Common divisors of the numbers","Common divisors of the numbers",
          "is","is not","a common divisor of the number","Common divisors","Highest common divisor of the numbers",
          "Highest common divisor","Prime numbers from","to","is a prime number","is not a prime number","Prime numbers",
          "factoring","This equation has not any solution in the set of real numbers.","Intersection with the x-axis",
          "Intersection with the y-axis","Intersections with the x-axis","Vertex:","Complex numbers","Absolute value of a complex number",
       "linear function","quadratic function","Rational function","power function","exponential function","Insert",
         "Description","illegal character","Division by zero","Error","Tangent is not defined","Cotangent is not defined",
         "Tangent is not defined","Cotangent is not defined","Base number or exponent is not valid","Reciprocal of zero"
      },
      new String[]
      {
          "Sp\u00e4\u0165","OK","Zmeni\u0165 jazyk","Vybra\u0165","Kalkula\u010dka","N\u00e1sobky a delitele","Rovnice","Funkcie",
          "Komplexn\u00e9 \u010d\u00edsla","Kombinatorika","O programe...","Jazyk","Matematika","Koniec","Vy\u010d\u00edsli\u0165 v\u00fdraz",
          "+-*/ - 2 \u010d\u00edsla","Celo\u010d\u00edseln\u00fd podiel","+* - viac \u010d\u00edsel","+* - od... do.","Faktori\u00e1l","Mocniny","Odmocniny",
          "D - Sin, Cos, Tan, Cotan","R - Sin, Cos, Tan, Cotan","D - Arcsin, Arccos","R - Arcsin, Arccos",
          "Log - dekadick\u00fd a prirodzen\u00fd","Log","Aritmetick\u00fd priemer","Geometrick\u00fd priemer",
          "Harmonick\u00fd priemer","\u010ciasto\u010dn\u00e9 odmocnenie","Prevod medzi s\u00fastavami","Vyp\u00edsa\u0165 n\u00e1sobky",
          "Zisti\u0165 n\u00e1sobok","Spolo\u010dn\u00e9 n\u00e1sobky","Zisti\u0165 spolo\u010dn\u00fd n\u00e1sobok","Najmen\u0161\u00ed spolo\u010dn\u00fd n\u00e1sobok",
          "Vyp\u00edsa\u0165 delitele","Zisti\u0165 delite\u013e","Spolo\u010dn\u00e9 delitele","Zisti\u0165 spolo\u010dn\u00fd delite\u013e",
          "Najv\u00e4\u010d\u0161\u00ed spolo\u010dn\u00fd delite\u013e","Vyp\u00edsa\u0165 prvo\u010d\u00edsla","Zisti\u0165 prvo\u010d\u00edslo",
          "Rozklad na s\u00fa\u010din prvo\u010d\u00edsel","Line\u00e1rne rovnice","Kvadratick\u00e9 rovnice",
          "V\u0161eobecn\u00e1 funkcia","Line\u00e1rne funkcie","Kvadratick\u00e9 funkcie","Lomen\u00e9 funkcie","Mocninov\u00e9 funkcie",
          "Exponenci\u00e1lne funkcie","Sin","Cos","Tan","Cotan","+-*/","Absol\u00fatna hodnota",
          "Vari\u00e1cie bez opakovania","Vari\u00e1cie s opakovan\u00edm","Permut\u00e1cie",
          "Kombin\u00e1cie bez opakovania","Kombin\u00e1cie s opakovan\u00edm","Binomick\u00e9 vzorce +",
          "Binomick\u00e9 vzorce -","V\u00fdsledok","Graf","Vymaza\u0165","Vymaza\u0165 v\u0161etky","Upravi\u0165","Prida\u0165",
          "O programe...","V\u00fdsledky","Zobrazi\u0165","s\u010d\u00edtanie","od\u010d\u00edtanie","n\u00e1sobenie","delenie",
          "s\u00ednus (radi\u00e1ny)","kos\u00ednus (radi\u00e1ny)","tangens (radi\u00e1ny)","kotangens (radi\u00e1ny)",
          "s\u00ednus (stupne)","kos\u00ednus (stupne)","tangens (stupne)","kotangens (stupne)","arcsin - radi\u00e1ny",
          "arccos - radi\u00e1ny","arctan - radi\u00e1ny","arcsin - stupne","arccos - stupne","arctand - stupne","premenn\u00e1 x",
          "kon\u0161tanta e","kon\u0161tanta pi","absol\u00fatna hodnota","prevr\u00e1ten\u00e1 hodnota","opa\u010dn\u00e9 \u010d\u00edslo","faktori\u00e1l",
          "mocnina (\u010d\u00edslo,exponent)","odmocnina(\u010d\u00edslo,odmocnina)",
          "celo\u010d\u00edseln\u00fd podiel","zvy\u0161ok po celo\u010d\u00edselnom delen\u00ed","prirodzen\u00fd logaritmus",
          "dekadick\u00fd logaritmus","Matematika","verzia",
          "Autor programu nie je zodpovedn\u00fd za ak\u00e9ko\u013evek \u0161kody sp\u00f4soben\u00e9 pou\u017e\u00edvan\u00edm programu.",
          "Podmienky pou\u017e\u00edvania:","Viac inform\u00e1ci\u00ed a nov\u00e9 verzie:","V\u00fdraz:","\u010c\u00edslo1:",
          "\u010c\u00edslo2:","Prida\u0165:","Pridan\u00e9 \u010d\u00edsla:","Prv\u00e9 \u010d\u00edslo:","Posledn\u00e9 \u010d\u00edslo:","\u010c\u00edslo:","Exponent:","Odmocnina:",
          "Z\u00e1klad:","Zo s\u00fastavy:","Do s\u00fastavy:","Po\u010det n\u00e1sobkov:","N\u00e1sobok:","Po\u010det:","N\u00e1sobok:","Delite\u013e:",
          "Od:","Do:","V absol\u00fatnej hodnote:","cel\u00e9","prv\u00fd \u010dlen (ax)","nezn\u00e1ma (x)","cel\u00e9",
          "prv\u00fd \u010dlen (ax^2)","druh\u00fd \u010dlen (bx)","x v druhom \u010dlene","","cel\u00e9","\u010ditate\u013e (ax+b)",
          "ax","x v \u010ditateli","menovate\u013e (cx+d)","cx","x v menovateli","cel\u00e9","prv\u00fd \u010dlen (b*x^a)",
          "x^a","nezn\u00e1ma (x)","cel\u00e9","b*(a^(d*x+e))","a^(d*x+e)","d*x+e","d*x","nezn\u00e1ma (x)","cel\u00e9","prv\u00fd \u010dlen (c*sin(a*x+b))",
          "sin(a*x+b)","a*x+b","a*x","nezn\u00e1ma (x)","cel\u00e9","prv\u00fd \u010dlen (c*cos(a*x+b))","cos(a*x+b)",
          "a*x+b","a*x","nezn\u00e1ma (x)","cel\u00e9","prv\u00fd \u010dlen (c*tan(a*x+b))","tan(a*x+b)","a*x+b","a*x",
          "nezn\u00e1ma (x)","cel\u00e9","prv\u00fd \u010dlen (c*cotan(a*x+b))","cotan(a*x+b)","a*x+b","*x","nezn\u00e1ma (x)","\u010c\u00edsla:","a",
          "Rozdiel:","S\u00fa\u010din:","S\u00fa\u010det:","Podiel:","Celo\u010d\u00edseln\u00fd podiel:","Zvy\u0161ok:","+* - viac \u010d\u00edsel","\u010c\u00edsla od","do",
          "Faktori\u00e1l","mocnina \u010d\u00edsla","\u010ciasto\u010dn\u00e9 odmocnenie","Aritmetick\u00fd priemer","Geometrick\u00fd priemer",
          "Harmonick\u00fd priemer","Prevod","Vy\u010d\u00edslenie v\u00fdrazu","N\u00e1sobky \u010d\u00edsla","\u010c\u00edslo","je n\u00e1sobkom \u010d\u00edsla",
          "nie je n\u00e1sobkom \u010d\u00edsla","N\u00e1sobky","Spolo\u010dn\u00e9 n\u00e1sobky \u010d\u00edsel","Spolo\u010dn\u00e9 n\u00e1sobky",
          "spolo\u010dn\u00fdm n\u00e1sobkom \u010d\u00edsel","Najmen\u0161\u00ed spolo\u010dn\u00fd n\u00e1sobok \u010d\u00edsel","Najmen\u0161\u00ed spolo\u010dn\u00fd n\u00e1sobok","Po\u010det:",
          "Delitele \u010d\u00edsla","je delite\u013eom \u010d\u00edsla","nie je delite\u013eom \u010d\u00edsla","Delitele",
          "Spolo\u010dn\u00e9 delitele \u010d\u00edsel","Spolo\u010dn\u00e9 delitele","je","nie je","spolo\u010dn\u00fdm delite\u013eom \u010d\u00edsel",
          "Spolo\u010dn\u00e9 delitele","Najv\u00e4\u010d\u0161\u00ed spolo\u010dn\u00fd delite\u013e \u010d\u00edsel","Najv\u00e4\u010d\u0161\u00ed spolo\u010dn\u00fd delite\u013e",
          "Prvo\u010d\u00edsla od","do","je prvo\u010d\u00edslo","nie je prvo\u010d\u00edslo","Prvo\u010d\u00edsla","rozklad na s\u00fa\u010din prvo\u010d\u00edsel",
          "Rovnica nem\u00e1 rie\u0161enie.","Priese\u010dn\u00edk s osou X:","Priese\u010dn\u00edk s osou Y:","Priese\u010dn\u00edky s osou X:","Vrchol:",
          "Komplexn\u00e9 \u010d\u00edsla","Absol\u00fatna hodnota komplexn\u00e9ho \u010d\u00edsla","line\u00e1rna funkcia","kvadratick\u00e1 funkcia",
          "lomen\u00e1 funkcia","mocninov\u00e1 funkcia","exponenci\u00e1lna funkcia","Vlo\u017ei\u0165","Popis","neplatn\u00fd znak","Delenie nulou",
          "Chyba","Tangens nie je definovany","Kotangens nie je definovany","Tangens nie je definovany","Kotangens nie je definovany",
          "Z\u00e1klad alebo exponent je chybn\u00fd","Ned\u00e1 sa urobi\u0165 prevr\u00e1ten\u00e1 hodnota z \u010d\u00edsla 0"
      },
      new String[]
      {
          "Geri","Tamam","Dil De?i\u015ftir","Se\u00e7","Hesap Makinesi","Katlar ve b\u00f6lenler","Denklemler","Fonksiyonlar",
          "Kompleks Say?lar","Kombinasyonlar","Hakk?nda\u2026","Dil ","Matematik","\u00c7?k?\u015f","De?erlendir",
          "+-*/ - iki say?","Kalans?z b\u00f6lme","+* - daha fazla say?","+* - dan... -a...","Faktoriyel","\u00dcsl\u00fc","K\u00f6kl\u00fc",
          "D - Sin, Cos, Tan, Cotan","R - Sin, Cos, Tan, Cotan","D - Arcsin, Arccos","R - Arcsin, Arccos",
          "Log - baya??","Log","Aritmetik Ortalama","Geometrik Ortalama","Harmonik Ortalama",
          "?\u00e7erikli k\u00f6k","Number system conversion","Ortak kat listesi","Ortak kat kontrol",
          "Ortak katlar","Ortak kat kontrol","En k\u00fc\u00e7\u00fck ortak kat",
          "b\u00f6len listesi","B\u00f6len kontrol ","Ortak b\u00f6lenler","Check common divider",
          "En b\u00fcy\u00fck ortak b\u00f6len","?lk say?lar?n listesi","?lk say? kontrol","B\u00f6lenler(?lk Say?lar?n)",
          "Lineer Denklemler","?kinci dereceden denklemler","Do?rusal Fonksiyon","Lineer Fonksiyonlar",
          "?kinci dereceden fonksiyon","B\u00f6l\u00fcm fonksiyonu","Logaritmik fonksiyon","\u00dcstel fonksiyon","Sin","Cos",
          "Tan","Cotan","+-*/","Tam De?er","Tekrars?z varyasyonlar","Tekrarl? varyasyonlar",
          "Perm\u00fctasyon","Tekrars?z Perm\u00fctasyon","Tekrarl? Perm\u00fctasyon","Binom Form\u00fcl\u00fc +","Binom Form\u00fcl\u00fc -",
          "Sonu\u00e7","Grafik","Sil","T\u00fcm\u00fcn\u00fc Sil","D\u00fczenle","Ekle","Hakk?nda\u2026",
          "Sonu\u00e7lar","G\u00f6ster","Toplama","\u00c7?karma","\u00c7arpma","B\u00f6lme","sine (radyan)","cosine (radyan)",
          "tanjant (radyan)","cotanjant (radyan)","sine (derece)","cosine (derece)","tanjant (derece)",
          "cotanjant (derece)","arcsin - radyan","arccos - radyan","arctan - radyan","arcsin - derece",
          "arccos - derece","arctan - derece","de?i\u015fken x","sabit e","sabit pi","Tam De?er","1/x","+/-",
          "faktoriyel","\u00dcsl\u00fc(say?,\u00fcs)","K\u00f6kl\u00fc(say?,k\u00f6k)","Tam B\u00f6lme","B\u00f6lmede Kalan",
          "Baya?? logaritma","logaritma","Matematik","versiyon","Telefonunuzdaki herhangi bir problemden program sahibi sorumlu de?ildir\u2026",
"Kullan?m?:","Daha fazla bilgi ve yeni versiyonlar:","?fade:","1 Numara:",
          "2 Numara:","Ekle:","Eklenmi\u015f Say?lar:","?lk Say?:","Son Say?:","Say?:","\u00dcsl\u00fc:","K\u00f6kl\u00fc:","Tam Say?lar:","-den (sistem):",
          "-e (sistem):","Aral?kl? Sayma:","Aral?k:","Sayma:","Aral?k:","B\u00f6lme:","-dan:","-e:","Tam De?er:","Toplam ifade","ilk i\u015flem (ax)",
          "bilinmeyen (x)","toplam ifade","ilk i\u015flem (ax^2)","ikinci i\u015flem (bx)","x ikinci i\u015flemde","","toplam ifade","pay (ax+b)",
          "ax","x pay","payda (cx+d)","cx","x payda","toplam ifade","ilk i\u015flem ((b*x^a))","x^a","bilinmeyen (x)",
          "toplam ifade","b*(a^(d*x+e))","a^(d*x+e)","d*x+e","d*x","bilinmeyen (x)","toplam ifade","ilk i\u015flem (c*sin(a*x+b))",
          "sin(a*x+b)","a*x+b","a*x","bilinmeyen (x)","toplam ifade","ilk i\u015flem (c*cos(a*x+b))","cos(a*x+b)","a*x+b","a*x",
          "bilinmeyen (x)","toplam ifade","ilk i\u015flem (c*tan(a*x+b))","tan(a*x+b)","a*x+b","a*x","bilinmeyen (x)",
          "Toplam ifade","ilk i\u015flem (c*cotan(a*x+b))","cotan(a*x+b)","a*x+b","a*x","bilinmeyen (x)","Say?lar:","ve:","Fark:",
          "Sonu\u00e7:","Toplam:","B\u00f6lme:","Kalans?z Bolme:","Kalan:","+* - sayilar","den sayilar","-e","Faktoriyel",
          "\u00fcsl\u00fc say?lar","?\u00e7erikli k\u00f6k","Aritmetik Ortalama","Geometrik Ortalama","Harmonik Ortalama","Yard?m",
          "?fadeyi hesapla","Say? Katlar?","Say?","-n?n kat?","-n?n kat? de?il","Aral?klar","Say?larda ortak katlar","Ortak Katlar",
          "say?lar?n ortak kat?","Say?lar?n en k\u00fc\u00e7\u00fck ortak kat?","En k\u00fc\u00e7\u00fck ortak kat","Sayma:","B\u00f6leni","b\u00f6leni","b\u00f6leni de?il",
          "B\u00f6lme:","Ortak b\u00f6len","Ortak b\u00f6len","d?r","de?ildir","ortak b\u00f6leni","ortak b\u00f6len","En b\u00fcy\u00fck ortak b\u00f6len",
          "En b\u00fcy\u00fck b\u00f6len","-den \u00f6nc\u00fcl say?d?r","-e","\u00f6nc\u00fcl say?d?r","\u00f6nc\u00fcl say? de?ildir","\u00f6nc\u00fcl say?lar","\u00e7arpan",
          "Bu denklemin reel say?lar k\u00fcmesinde \u00e7\u00f6z\u00fcm\u00fc yoktur","x-axis le kesi\u015fim","y-axis le kesi\u015fim","x-axis le kesi\u015fim","Extremum noktalar?:",
          "Kompleks Say?lar","Kompleks say?larda","Lineer fonksiyonlar","?kinci dereceden fonksiyon","B\u00f6l\u00fcm fonksiyonu","\u00dcsl\u00fc Fonksiyonlar","","?li\u015ftir",
          "A\u00e7?klama","illegal karakter","S?f?ra B\u00f6lme","Hata","Belirsiz Tanjant","Belirsiz Cotanjant",
          "Belirsiz Tanjant","Belirsiz Cotanjant","Ge\u00e7ersiz taban ve \u00fcst","1/x x=0"
      },
      new String[]
      {
          "Zp\u011bt","OK","Zm\u011bnit jazyk","Vybrat","Kalkula\u010dka","N\u00e1sobky a d\u011blitel\u00e9","Rovnice","Funkce",
          "Komplexn\u00ed \u010d\u00edsla","Kombinatorika","O programu\u2026","Jazyk","Matematika","Konec","Vy\u010d\u00edslit v\u00fdraz",
          "+-*/ - 2 \u010d\u00edsla","Celo\u010d\u00edseln\u00fd pod\u00edl","+*- v\u00edce \u010d\u00edsel","+* - od\u2026 do\u2026","Faktori\u00e1l","Mocniny","Odmocniny",
          "D - Sin, Cos, Tan, Cotan","R - Sin, Cos, Tan, Cotan","D -  Arcsin, Arccos","R -  Arcsin, Arccos",
          "Log - dekadick\u00fd , p\u0159irozen\u00fd","Log - dekadick\u00fd , p\u0159irozen\u00fd","Aritmetick\u00fd pr\u016fm\u011br",
          "Geometrick\u00fd pr\u016fm\u011br","Harmonick\u00fd pr\u016fm\u011br","\u010c\u00e1set\u011b\u010dn\u00e9 odmocn\u011bn\u00ed",
          "P\u0159evod mezi soustavami","Vypsat n\u00e1sobky","Zjistit n\u00e1sobek","Spole\u010dn\u00e9 n\u00e1sobky",
          "Zjistit spole\u010dn\u00fd n\u00e1sobek","Nejmen\u0161\u00ed spole\u010dn\u00fd n\u00e1sobek","Vypsat d\u011blitele",
          "Zjistit d\u011blitele","Spole\u010dn\u00e9 d\u011blitel\u00e9","Zjistit spole\u010dn\u00fd d\u011blitel","nejv\u011bt\u0161\u00ed spole\u010dn\u00fd d\u011blitel",
          "Vypsat prvo\u010d\u00edsla","Zjistit prvo\u010d\u00edslo","Rozklad na sou\u010din prvo\u010d\u00edsel",
          "Line\u00e1rn\u00ed rovnice","Kvadratick\u00e9 rovnice","V\u0161eobecn\u00e1 funkce","Line\u00e1rn\u00ed funkce","Kvadratick\u00e9 fuknce",
          "Lomen\u00e9 fuknce","Mocninov\u00e9 funkce","Exponenci\u00e1ln\u00ed funkce","Sin","Cos","Tan","Cotan","+-*/","Absolutn\u00ed hodnota",
          "Variace bez opakov\u00e1n\u00ed","Vacriace s opakov\u00e1n\u00edm","Permutace","kombinace bez opakov\u00e1n\u00ed",
          "Kombinace s opakov\u00e1n\u00edm","Binomick\u00e9 vzorce +","Binomick\u00e9 vzorce - ","V\u00fdsledek","Graf","Vymazat","Vymazat v\u0161e",
          "Upravit","P\u0159idat","O programu","V\u00fdsledky","Zobrazit","s\u010d\u00edt\u00e1n\u00ed","od\u010d\u00edt\u00e1n\u00ed","n\u00e1soben\u00ed","d\u011blen\u00ed",
          "sinus (radiany)","kosinus (radiany)","tangens (radiany)","kotangens (radiany)","sinus (stupn\u011b)",
          "kosinus (stupn\u011b)","tangens (stupn\u011b)","kotangens (stupn\u011b)","arcsin - radiany","arccos - radiany",
          "arctan - radiany","adrcsin - stupn\u011b","arccos - stupn\u011b","arctan - stupn\u011b","prom\u011bnn\u00e1 x",
          "konstanta e","konstanta pi","Absolutn\u00ed hodnota","p\u0159evr\u00e1cen\u00e9 hodnota","opa\u010dn\u00e9 \u010d\u00edslo",
          "faktorial","mocnina (\u010d\u00edslo,exponent)","odmocnina (\u010d\u00edslo,odmocnina)","celo\u010d\u00edseln\u00fd pod\u00edl",
          "zbytek po celo\u010d\u00edseln\u00e9m d\u011blen\u00ed","p\u0159irozen\u00fd logaitmus","dekadick\u00fd logaritmus","Matematika","verze",
          "Autor porgramu nen\u00ed zodpov\u011bdn\u00fd za p\u0159\u00edpadn\u00e9 \u0161kody vznikntur\u00e9 pou\u017e\u00edv\u00e1n\u00edm tohoto progamu.",
          "Podm\u00ednky pou\u017e\u00edv\u00e1n\u00ed:","V\u00edce informac\u00ed a nov\u00e9 verze:","V\u00fdraz:","\u010c\u00edslo 1:",
          "\u010c\u00edslo 2:","P\u0159idat","P\u0159idn\u00e1n\u00ed \u010d\u00edsla","Prvn\u00ed \u010d\u00edslo:","Posledn\u00ed \u010d\u00edslo:","\u010c\u00edslo:","Exponent:",
          "Odmocnina:","Z\u00e1klad:","Ze soustavy:","Do soustavy:","Po\u010det n\u00e1sobk\u016f","N\u00e1sobek:","Po\u010det:","N\u00e1sobek:","D\u011blitel:",
          "Od:","Do:","V absolutn\u00ed hodnot\u011b:","cel\u00e9","prvn\u00ed \u010dlen (ax)","nezn\u00e1m\u00e1 (x)","cel\u00e9","prvn\u00ed \u010dlen (ax^2)",
          "dr\u016fh\u00fd \u010dlen (bx)","x v druh\u00e9m \u010dlen\u011b","","cel\u00e9","\u010ditatel (ax+b)","ax","x v \u010ditaleli",
          "jmenovatel (cx+d)","cx","x v jmenovateli","cel\u00e9","prvn\u00ed \u010dlen (b*x^a)","x^a","nezn\u00e1m\u00e1 (x)","cel\u00e9","b*(a^(d*x+e))",
          "a^(d*x+e)","d*x+e","d*x+e","nezn\u00e1m\u00e1 (x)","cel\u00e9","prvn\u00ed \u010dlen (c*sin(a*x+b))","sin (a*x+b)","a*x+b",
          "a*x+b","nezn\u00e1m\u00fd (x)","cel\u00e9","prvn\u00ed \u010dlen (c*cos(a*b+b))","cos(a*b+b)","a*x+b","a*x","nezn\u00e1m\u00e1 (x)",
          "cel\u00e9","prvn\u00ed \u010dlen (c*tan(a*x+b))","tan(a*x+b)","a*x+b","a*x","nezn\u00e1m\u00e1 (x)","cel\u00e9","prvn\u00ed \u010dlen (c*cotan(a*x+b))",
          "cotan(a*x+b)","a*x+b","a*x","nezn\u00e1m\u00e1 (x)","\u010c\u00edsla:","a","Rozd\u00edl:","Sou\u010din:","Sou\u010det:","Pod\u00edl_",
          "Celo\u010d\u00edseln\u00fd pod\u00edl","Zvy\u0161ok:","+* - v\u00edce \u010d\u00edsel","\u010c\u00edsla od","do","Faktori\u00e1l","mocnina \u010d\u00edsla",
          "\u010c\u00e1ste\u010dn\u00e9 odmocn\u011bn\u00ed","Aritmetick\u00fd pr\u016fm\u011br","Geometrick\u00fd pr\u016fm\u011br","Harmonick\u00fd pr\u016fm\u011br","P\u0159evod",
          "Vy\u010d\u00edslen\u00ed v\u00fdrazu","N\u00e1sobky \u010d\u00edsla","\u010c\u00edslo","je n\u00e1sobkem \u010d\u00edsla","nen\u00ed n\u00e1sobkem \u010d\u00edsla",
          "N\u00e1sobky \u010d\u00edsla","Spole\u010dn\u00e9 n\u00e1sobky \u010d\u00edsel","Spole\u010dn\u00e9 n\u00e1sobky","Spole\u010dn\u00fdm n\u00e1sobkem \u010d\u00edsel",
          "Nejmen\u0161\u00ed spole\u010dn\u00fd n\u00e1sobek \u010d\u00edsel","Nejmen\u0161\u00ed spole\u010dn\u00fd n\u00e1sobek","Po\u010det:","D\u011blitele \u010d\u00edsla:",
          "je d\u011blitelem \u010d\u00edsla","nen\u00ed d\u011blitelem \u010d\u00edsla","D\u011blitele \u010d\u00edsla:","Spole\u010dn\u00e9 d\u011blitel\u00e9 \u010d\u00edsel",
          "Spole\u010dn\u00e9 d\u011blitel=","je","nen\u00ed","spole\u010dn\u00fdm d\u011blitelem \u010d\u00edsel","Spole\u010dn\u00e9 d\u011blitele","Nejv\u011bt\u0161\u00ed spole\u010dn\u00fd d\u011blitel \u010d\u00edsel",
          "Nejv\u011bt\u0161\u00ed spole\u010dn\u00fd d\u011blitel","Prvo\u010d\u00edsla od","do","je prvo\u010d\u00edslo","nen\u00ed prvo\u010d\u00edslo","Prvo\u010d\u00edsla","Rozklad na sou\u010din prvo\u010d\u00edsel",
          "Rovnice nem\u00e1 v mno\u017ein\u011b re\u00e1ln\u00fdch \u010d\u00edsel \u0159e\u0161en\u00ed. ","Pr\u016fse\u010d\u00edk s osou X:","Pr\u016fse\u010d\u00edk s osou Y:","Pr\u016fse\u010d\u00edky s osou X","Vrchol","Komplexn\u00ed \u010d\u00edsla",
          "Absolutn\u00ed hodnota komplexn\u00edho \u010d\u00edsla","line\u00e1rn\u00ed funkce","kvadratick\u00e1 funkce","lomen\u00e1 funkce","mocninov\u00e1 fuknce","Exponenci\u00e1ln\u00ed funkce",
          "Vlo\u017eit","Popis","neplatn\u00fd znak","D\u011blen\u00ed nulou","Chyba","Tangens nen\u00ed definovan\u00fd","Kotangens nen\u00ed definovan\u00fd",
          "Tangens nen\u00ed definovan\u00fd","Kotangens nen\u00ed definovan\u00fd","z\u00e1klad nebo exponent je chybn\u00fd","P\u0159evr\u00e1cen\u00e1 hodnota \u010d\u00edsla nula"
      }
    };
  }

  /**
   * Opens or creates the store and reads record 1 as one int into lng. On a fresh store the record
   * does not exist, the exception is swallowed and lng stays -1, which makes the constructor show
   * the language list instead of the menu.
   */
  public final void loadSettings()
  {
    try
    {
      rs = RecordStore.openRecordStore("matematika",true);
      recordData = rs.getRecord(1);
      bais = new ByteArrayInputStream(recordData);
      dis = new DataInputStream(bais);
      lng = dis.readInt();
    }
    catch(Exception e){}
    // Closing sits in its own try so it is attempted even after a failed read; if opening failed,
    // rs is null and the resulting exception is swallowed as well.
    try
    {
      rs.closeRecordStore();
    }
    catch(Exception e){}
  }

  /**
   * Deletes the whole store first so the single record added below gets id 1 again, which is the
   * id loadSettings reads; a missing store makes the delete throw, which is ignored.
   */
  public final void saveSettings()
  {
    try
    {
      RecordStore.deleteRecordStore("matematika");
    }
    catch(RecordStoreException rse){}
    try
    {
      rs= RecordStore.openRecordStore("matematika",true);
      baos = new ByteArrayOutputStream();
      dos = new DataOutputStream(baos);

      // The record payload is exactly one int; loadSettings reads it back with readInt, so both
      // sides must change together.
      dos.writeInt(lng);
      
      recordData = baos.toByteArray();
      rs.addRecord(recordData,0,recordData.length);
    }
    catch(Exception e){}
    try
    {
      rs.closeRecordStore();
    }
    catch(Exception e){}
  }

  /**
   * lang must run before loadSettings because lang resets lng to -1; loading afterwards lets a
   * saved language survive. With a saved index the menu is built at once, otherwise the language
   * list appears first.
   */
  public Matematika_2()
  {
    display = Display.getDisplay(this);
    lang();
    loadSettings();

    if(lng>-1)
    {
      menu();
      display.setCurrent(mainMenu);
    }
    else
      languageChoice();
  }

  /**
   * Empty because the whole interface is built and shown in the constructor.
   */
  public void startApp()
  {
  }

  public void destroyApp(boolean unconditional)
  {
  }

  public void pauseApp()
  {
  }

  /**
   * Dispatches by comparing the displayable and the command against the stored objects. The blocks
   * are independent ifs, not an else chain, so one event can pass several tests; the checks
   * against back and evaluate commands run whatever displayable raised them.
   */
  public void commandAction(Command c, Displayable d)
  {
    // Function list: Back returns to the form, the description command shows a help form, and any
    // other command, including the list's implicit select, appends the chosen token.
    if(d==functionList)
    {
      if(c==functionBackCommand)
        display.setCurrent(calcForm);
      else if(c==functionSelectCommand)
      {
        // A new help form per request, titled with the token and showing the description at the
        // same index.
        functionInfoForm = new Form(s_Function[functionList.getSelectedIndex()]);
        functionInfoForm.append(s_FunctionDescription[functionList.getSelectedIndex()]);
        functionInfoBackCommand = new Command(getString(0),Command.BACK,1);
        functionInfoForm.addCommand(functionInfoBackCommand);
        functionInfoForm.setCommandListener(this);
        display.setCurrent(functionInfoForm);
      }
      else
      {
        // The token is appended at the end of the text, not at the cursor; for example "sin()"
        // after "2*" gives "2*sin()".
        expressionField.setString(expressionField.getString()+s_Function[functionList.getSelectedIndex()]);
        display.setCurrent(calcForm);
      }
    }
    if(d==functionInfoForm)
    {
      if(c==functionInfoBackCommand)
        display.setCurrent(functionList);
    }
    // An implicit select on the main menu arrives as a command other than exitCommand, so the
    // choice falls through to the index tests below.
    if(d==mainMenu)
    {
      if(c==exitCommand)
      {
        notifyDestroyed();
      }
      else if(mainMenu.getSelectedIndex()==menuItems.length-2)
        display.setCurrent(aboutForm);
      else if(mainMenu.getSelectedIndex()==menuItems.length-1)
        languageChoice();
      else if(mainMenu.getSelectedIndex()<menuItems.length-2)
      {
        subMenu = new List(menuItems[mainMenu.getSelectedIndex()],List.IMPLICIT,subMenuItems[mainMenu.getSelectedIndex()],null);
        subMenu.addCommand(subBackCommand);
        subMenu.addCommand(subSelectCommand);
        subMenu.setCommandListener(this);
        display.setCurrent(subMenu);
      }
    }
    // Back keeps the old language; any other command, including implicit select, stores the chosen
    // index, saves it and rebuilds all language-dependent objects.
    if(d==languageList)
    {
      if(c==languageBackCommand)
        display.setCurrent(mainMenu);
      else
      {
        lng=languageList.getSelectedIndex();
        saveSettings();
        // menu() must run after lng changes because every command and form carries its label from
        // construction time.
        menu();
        display.setCurrent(mainMenu);
      }
    }
    // Matched on the command alone, so it works whichever displayable raised it.
    if(c==aboutBackCommand)
      display.setCurrent(mainMenu);
    // Leaves the calculator for the last submenu and empties the form; subMenu still holds the
    // earlier selection, so the next pick from it works as before.
    if(c==calcBackCommand)
    {
      calcForm.append(result);
      display.setCurrentItem(result);
      calcForm.deleteAll();
      display.setCurrent(subMenu);
    }
    // Replaces the read-only result with an editable field holding a copy of resultText, up to
    // 32768 characters; edits there do not change resultText.
    if(c==resultEditCommand)
    {
      resultForm.deleteAll();
      resultForm.append(new TextField("",resultText,32768,TextField.ANY));
    }
    // Returns to the calculator form and clears the result form so the next showResult starts
    // empty.
    if(c==resultCloseCommand)
    {
      display.setCurrent(calcForm);
      resultForm.deleteAll();
    }
    // set up the input form for the chosen item; mode tells the evaluation which calculation to run
    if(d==subMenu)
    {
      if(c==subBackCommand)
        display.setCurrent(mainMenu);
      else
      {
        // Outer switch on the main-menu index, inner on the submenu index. Each active case
        // follows the same pattern: resetCalcForm, add the needed commands and fields, set mode
        // for the evaluation that follows.
        switch(mainMenu.getSelectedIndex())
        {
          case 0:
            switch(subMenu.getSelectedIndex())
            {
              // Expression entry with an x value that defaults to 0; mode 36 passes both to the
              // expression parser.
              case 0:
                resetCalcForm();
                addFunctionField(getString(112));
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField("x=","0",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                mode=36;
                break;
              // Two decimal numbers; mode 1 reports their sum, difference, product and quotient
              // together.
              case 1:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(113),"",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField(getString(114),"",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                mode=1;
                break;
              // NUMERIC fields because mode 41 parses both values with Integer.parseInt for the
              // integer quotient and remainder.
              case 2:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(113),"",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                secondInput = new TextField(getString(114),"",10,TextField.NUMERIC);
                calcForm.append(secondInput);
                mode=41;
                break;
              // A list of decimals entered one by one; mode 2 sums and multiplies them.
              case 3:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                addListInput(getString(115),getString(116),TextField.DECIMAL);
                mode=2;
                break;
              // Integer bounds of a range; mode 3 sums and multiplies every whole number from the
              // first to the second.
              case 4:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(117),"",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                secondInput = new TextField(getString(118),"",10,TextField.NUMERIC);
                calcForm.append(secondInput);
                mode=3;
                break;
              // A single integer for the factorial in mode 39.
              case 5:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                mode=39;
                break;
              // Base and exponent as decimals for mode 4.
              case 6:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField(getString(120),"",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                mode=4;
                break;
              // Number and root degree; mode 27 raises the number to the reciprocal of the degree.
              case 7:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField(getString(121),"",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                mode=27;
                break;
              // Angle in degrees; mode 40 converts it to radians before the trigonometric calls.
              case 8:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                mode=40;
                break;
              // Angle in radians, used directly by mode 38.
              case 9:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                mode=38;
                break;
              // Value for arcsin and arccos with the result shown in degrees by mode 44.
              case 10:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                mode=44;
                break;
              // Value for arcsin and arccos with the result in radians, mode 42.
              case 11:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                mode=42;
                break;
              // Value for the natural and common logarithm, mode 43.
              case 12:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                mode=43;
                break;
              // Number and base for a logarithm to any base, mode 52.
              case 13:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.DECIMAL);
                secondInput = new TextField(getString(122),"",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                calcForm.append(secondInput);
                mode=52;
                break;
              // Same list input for the three averages; only the mode differs: 5 arithmetic, 30
              // geometric, 31 harmonic.
              case 14:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                addListInput(getString(115),getString(116),TextField.DECIMAL);
                mode=5;
                break;
              case 15:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                addListInput(getString(115),getString(116),TextField.DECIMAL);
                mode=30;
                break;
              case 16:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                addListInput(getString(115),getString(116),TextField.DECIMAL);
                mode=31;
                break;
              // Single integer whose square root is partly simplified in mode 45.
              case 17:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                mode=45;
                break;
              // The number field accepts any text because digits above 9 are letters; both bases
              // default to 10, and mode 35 validates the digits against the source base.
              case 18:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.ANY);
                secondInput = new TextField(getString(123),"10",10,TextField.NUMERIC);
                thirdInput = new TextField(getString(124),"10",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                calcForm.append(secondInput);
                calcForm.append(thirdInput);
                mode=35;
                break;
            }
            break;
          case 1:
            switch(subMenu.getSelectedIndex())
            {
              // Number and count; mode 6 lists that many multiples of the number.
              case 0:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                secondInput = new TextField(getString(125),"",10,TextField.NUMERIC);
                calcForm.append(secondInput);
                mode=6;
                break;
              // Number and candidate multiple; mode 7 tests the candidate against the number.
              case 1:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                secondInput = new TextField(getString(126),"",10,TextField.NUMERIC);
                calcForm.append(secondInput);
                mode=7;
                break;
              // The list fields come first and the count of multiples, default 10, is appended
              // after them, so firstInput here is the count, not a list value.
              case 2:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                addListInput(getString(115),getString(116),TextField.NUMERIC);
                firstInput = new TextField(getString(127),"10",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                mode=21;
                break;
              // List plus one number; mode 22 tests whether that number is a multiple of every
              // list entry.
              case 3:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                addListInput(getString(115),getString(116),TextField.NUMERIC);
                firstInput = new TextField(getString(128),"",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                mode=22;
                break;
              // List only; mode 23 finds the least common multiple.
              case 4:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                addListInput(getString(115),getString(116),TextField.NUMERIC);
                mode=23;
                break;
              case 5:
                break;
              // Single number whose divisors mode 8 lists.
              case 6:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                mode=8;
                break;
              // Number and candidate divisor for mode 9.
              case 7:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                secondInput = new TextField(getString(129),"",10,TextField.NUMERIC);
                calcForm.append(secondInput);
                mode=9;
                break;
              // List only; mode 10 lists divisors shared by all entries.
              case 8:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                addListInput(getString(115),getString(116),TextField.NUMERIC);
                mode=10;
                break;
              // List plus a candidate; mode 11 tests whether it divides every entry.
              case 9:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                addListInput(getString(115),getString(116),TextField.NUMERIC);
                firstInput = new TextField(getString(129),"",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                mode=11;
                break;
              // List only; mode 20 finds the highest common divisor.
              case 10:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                addListInput(getString(115),getString(116),TextField.NUMERIC);
                mode=20;
                break;
              case 11:
                break;
              // Range bounds defaulting to 1 and 100 for the prime listing in mode 12.
              case 12:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(130),"1",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                secondInput = new TextField(getString(131),"100",10,TextField.NUMERIC);
                calcForm.append(secondInput);
                mode=12;
                break;
              // Single number, default 1, tested for primality in mode 13.
              case 13:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"1",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                mode=13;
                break;
              // Single number, default 1, factored into primes in mode 26.
              case 14:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                firstInput = new TextField(getString(119),"1",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                mode=26;
                break;
            }
            break;
          case 2:
            switch(subMenu.getSelectedIndex())
            {
              // Coefficients of ax+b=0 for mode 14.
              case 0:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.append("ax+b=0");
                firstInput = new TextField("a=","",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                mode=14;
                break;
              // Coefficients of ax^2+bx+c=0 for mode 15.
              case 1:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.append("ax^2+bx+c=0");
                firstInput = new TextField("a=","",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                thirdInput = new TextField("c=","",10,TextField.DECIMAL);
                calcForm.append(thirdInput);
                mode=15;
                break;
              case 2:
                break;
            }
            break;
          case 3:
            switch(subMenu.getSelectedIndex())
            {
              // Free expression with only a Graph command; mode 37 reuses the expression field of
              // the calculator entry.
              case 0:
                resetCalcForm();
                calcForm.addCommand(graphCommand);
                addFunctionField("y=");
                mode=37;
                break;
              // Linear function with both Evaluate and Graph; the choice group lists the parts
              // that can be selected, read through isSelected.
              case 1:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.addCommand(graphCommand);
                calcForm.append("y=ax+b");
                firstInput = new TextField("a=","",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                addChoiceGroup(getString(132),new String[]{getString(133),getString(134),getString(135)});
                mode=16;
                break;
              case 2:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.addCommand(graphCommand);
                calcForm.append("y=ax^2+bx+c");
                firstInput = new TextField("a=","",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                thirdInput = new TextField("c=","",10,TextField.DECIMAL);
                calcForm.append(thirdInput);
                addChoiceGroup(getString(132),new String[]{getString(136),getString(137),getString(138),getString(139)});
                mode=17;
                break;
              // Entries from here on offer only Graph; several coefficients get defaults such as
              // b=1 and c=0 so the plain form of the function is drawn when they are left
              // unchanged.
              case 3:
                resetCalcForm();
                calcForm.addCommand(graphCommand);
                calcForm.append("y=(ax+b)/(cx+d)");
                firstInput = new TextField("a=","",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                thirdInput = new TextField("c=","",10,TextField.DECIMAL);
                calcForm.append(thirdInput);
                fourthInput = new TextField("d=","",10,TextField.DECIMAL);
                calcForm.append(fourthInput);
                addChoiceGroup(getString(132),new String[]{getString(141),getString(142),getString(143),getString(144),getString(145),
                    getString(146),getString(147)});
                mode=18;
                break;
              case 4:
                resetCalcForm();
                calcForm.addCommand(graphCommand);
                calcForm.append("y=b*x^a+c");
                firstInput = new TextField("a=","",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","1",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                thirdInput = new TextField("c=","0",10,TextField.DECIMAL);
                calcForm.append(thirdInput);
                addChoiceGroup(getString(132),new String[]{getString(148),getString(149),getString(150),getString(151)});
                mode=32;
                break;
              case 5:
                resetCalcForm();
                calcForm.addCommand(graphCommand);
                calcForm.append("y=b*(a^(d*x+e))+c");
                firstInput = new TextField("a=","",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","1",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                thirdInput = new TextField("c=","0",10,TextField.DECIMAL);
                calcForm.append(thirdInput);
                fourthInput = new TextField("d=","1",10,TextField.DECIMAL);
                calcForm.append(fourthInput);
                fifthInput = new TextField("e=","0",10,TextField.DECIMAL);
                calcForm.append(fifthInput);
                addChoiceGroup(getString(132),new String[]{getString(152),getString(153),getString(154),getString(155),getString(156),getString(157)});
                mode=19;
                break;
              case 6:
                resetCalcForm();
                calcForm.addCommand(graphCommand);
                calcForm.append("y=c*sin(a*x+b)+d");
                firstInput = new TextField("a=","1",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","0",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                thirdInput = new TextField("c=","1",10,TextField.DECIMAL);
                calcForm.append(thirdInput);
                fourthInput = new TextField("d=","0",10,TextField.DECIMAL);
                calcForm.append(fourthInput);
                addChoiceGroup(getString(132),new String[]{getString(158),getString(159),getString(160),getString(161),getString(162),getString(163)});
                mode=24;
                break;
              case 7:
                resetCalcForm();
                calcForm.addCommand(graphCommand);
                calcForm.append("y=c*cos(a*x+b)+d");
                firstInput = new TextField("a=","1",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","0",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                thirdInput = new TextField("c=","1",10,TextField.DECIMAL);
                calcForm.append(thirdInput);
                fourthInput = new TextField("d=","0",10,TextField.DECIMAL);
                calcForm.append(fourthInput);
                addChoiceGroup(getString(132),new String[]{getString(164),getString(165),getString(166),getString(167),getString(168),getString(169)});
                mode=25;
                break;
              case 8:
                resetCalcForm();
                calcForm.addCommand(graphCommand);
                calcForm.append("y=c*tan(a*x+b)+d");
                firstInput = new TextField("a=","1",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","0",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                thirdInput = new TextField("c=","1",10,TextField.DECIMAL);
                calcForm.append(thirdInput);
                fourthInput = new TextField("d=","0",10,TextField.DECIMAL);
                calcForm.append(fourthInput);
                addChoiceGroup(getString(132),new String[]{getString(170),getString(171),getString(172),getString(173),getString(174),getString(175)});
                mode=28;
                break;
              case 9:
                resetCalcForm();
                calcForm.addCommand(graphCommand);
                calcForm.append("y=c*cotan(a*x+b)+d");
                firstInput = new TextField("a=","1",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","0",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                thirdInput = new TextField("c=","1",10,TextField.DECIMAL);
                calcForm.append(thirdInput);
                fourthInput = new TextField("d=","0",10,TextField.DECIMAL);
                calcForm.append(fourthInput);
                addChoiceGroup(getString(132),new String[]{getString(176),getString(177),getString(178),getString(179),getString(180),getString(181)});
                mode=29;
                break;
            }
            break;
          case 4:
            switch(subMenu.getSelectedIndex())
            {
              // Two complex numbers as real and imaginary parts for mode 33.
              case 0:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.append("x=a + b*i");
                firstInput = new TextField("a=","",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                calcForm.append("y=c + d*i");
                thirdInput = new TextField("c=","",10,TextField.DECIMAL);
                calcForm.append(thirdInput);
                fourthInput = new TextField("d=","",10,TextField.DECIMAL);
                calcForm.append(fourthInput);
                mode=33;
                break;
              // One complex number for its absolute value in mode 34.
              case 1:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.append("x=a + b*i");
                firstInput = new TextField("a=","",10,TextField.DECIMAL);
                calcForm.append(firstInput);
                secondInput = new TextField("b=","",10,TextField.DECIMAL);
                calcForm.append(secondInput);
                mode=34;
                break;
            }
            break;
          case 5:
            switch(subMenu.getSelectedIndex())
            {
              // k and n for variations without repetition, mode 46.
              case 0:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.append("V(k,n)");
                firstInput = new TextField("k=","",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                secondInput = new TextField("n=","",10,TextField.NUMERIC);
                calcForm.append(secondInput);
                mode=46;
                break;
              case 1:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.append("V'(k,n)=n^k");
                firstInput = new TextField("k=","",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                secondInput = new TextField("n=","",10,TextField.NUMERIC);
                calcForm.append(secondInput);
                mode=47;
                break;
              // One n for permutations, computed as n! in mode 48.
              case 2:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.append("V(n,n)=P(n)=n!");
                firstInput = new TextField("n=","",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                mode=48;
                break;
              case 3:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.append("C(k,n)");
                firstInput = new TextField("k=","",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                secondInput = new TextField("n=","",10,TextField.NUMERIC);
                calcForm.append(secondInput);
                mode=49;
                break;
              // k and n for combinations with repetition, mode 53.
              case 4:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.append("C'(k,n)");
                firstInput = new TextField("k=","",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                secondInput = new TextField("n=","",10,TextField.NUMERIC);
                calcForm.append(secondInput);
                mode=53;
                break;
              // Only the exponent is asked; modes 50 and 51 print the symbolic expansion of
              // (a+b)^n or (a-b)^n.
              case 5:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.append("(a+b)^n");
                firstInput = new TextField("n=","",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                mode=50;
                break;
              case 6:
                resetCalcForm();
                calcForm.addCommand(evaluateCommand);
                calcForm.append("(a-b)^n");
                firstInput = new TextField("n=","",10,TextField.NUMERIC);
                calcForm.append(firstInput);
                mode=51;
                break;
            }
            break;
        }
      }
    }
    // Runs the branch whose number equals mode; each branch that produces output fills resultText
    // and calls showResult. Fields are parsed when needed, and no branch catches parse errors, so
    // an empty or malformed field throws out of this method.
    if(c==evaluateCommand)
    {
      // Division by zero is not checked; the double result becomes Infinity or NaN, which
      // formatNumber passes through as text.
      if(mode==1)
      {
        resultText = getString(186)+" "+formatNumber(Double.parseDouble(firstInput.getString())+Double.parseDouble(secondInput.getString()))+"\n"+getString(184)+" "+formatNumber(Double.parseDouble(firstInput.getString())-Double.parseDouble(secondInput.getString()))+"\n"+getString(185)+" "+formatNumber(Double.parseDouble(firstInput.getString())*Double.parseDouble(secondInput.getString()))+"\n"+getString(187)+" "+formatNumber(Double.parseDouble(firstInput.getString())/Double.parseDouble(secondInput.getString()));
        showResult(getString(182)+" "+firstInput.getString()+" "+getString(183)+" "+secondInput.getString());
      }
      // Java integer division truncates toward zero and the remainder keeps the sign of the
      // dividend: -7 and 2 give -3 and -1. A zero divisor throws ArithmeticException.
      if(mode==41)
      {
        resultText = getString(188)+" "+(Integer.parseInt(firstInput.getString())/Integer.parseInt(secondInput.getString()))+"\n";
        resultText += getString(189)+" "+(Integer.parseInt(firstInput.getString())%Integer.parseInt(secondInput.getString()));
        showResult(getString(182)+" "+firstInput.getString()+" "+getString(183)+" "+secondInput.getString());
      }
      // An empty list shows nothing at all, since showResult is only reached inside this test.
      if(mode==2)
      {
        if(valueList.size() != 0)
        {
          resultText = getString(182)+" ";
          double sum=0;
          double product=1;
          // Entries are joined with ", " and the last one ends the line; for 2, 3 and 4 the sum is
          // 9 and the product 24.
          for(int i=0;i<=valueList.size()-1;i++)
          {
            if(i==valueList.size()-1)
              resultText += valueList.getString(i)+"\n";
            else
              resultText += valueList.getString(i)+", ";
            sum += Double.parseDouble(valueList.getString(i));
            product *= Double.parseDouble(valueList.getString(i));
          }
          resultText += "\n"+getString(186)+" "+formatNumber(sum);
          resultText += "\n"+getString(185)+" "+formatNumber(product);
          showResult(getString(190));
        }
      }
      // Works in int, so the product wraps once it passes the int range, as it does for 1 to 13; a
      // start above the end gives sum 0 and product 1.
      if(mode==3)
      {
        int sum=0;
        int product=1;
        for(int n=Integer.parseInt(firstInput.getString());n<=Integer.parseInt(secondInput.getString());n++)
        {
          sum+=n;
          product*=n;
        }
        resultText = getString(186)+" "+formatNumber(sum);
        resultText += "\n"+getString(185)+" "+formatNumber(product);
        showResult(getString(191)+" "+firstInput.getString()+" "+getString(192)+" "+secondInput.getString()+":");
      }
      // factorial returns a long: 20! still fits, larger arguments wrap, and a negative input
      // gives 1.
      if(mode==39)
      {
        resultText = firstInput.getString()+"!="+factorial(Integer.parseInt(firstInput.getString()))+"\n";
        showResult(getString(193));
      }
      // For example base 2 and exponent 10 go through the integer-exponent loop of power2 and give
      // 1024.
      if(mode==4)
      {
        resultText = formatNumber(power2(Double.parseDouble(firstInput.getString()),Double.parseDouble(secondInput.getString())));
        showResult(secondInput.getString()+". "+getString(194)+" "+firstInput.getString());
      }
      // The degree becomes the exponent 1/n, which is non-integer for n above 1, so power2 uses
      // the exponential and logarithm series; 27 and 3 give about 3.
      if(mode==27)
      {
        resultText = formatNumber(power2(Double.parseDouble(firstInput.getString()),1/Double.parseDouble(secondInput.getString())));
        showResult(secondInput.getString()+". "+getString(194)+" "+firstInput.getString());
      }
      // Values are printed as raw doubles without formatNumber. Cotangent is cos/sin, so x=0
      // divides 1 by 0 and shows Infinity.
      if(mode==38)
      {
        resultText = "x="+firstInput.getString()+"\n";
        resultText += "sin(x)="+Math.sin(Double.parseDouble(firstInput.getString()))+"\n";
        resultText += "cos(x)="+Math.cos(Double.parseDouble(firstInput.getString()))+"\n";
        resultText += "tan(x)="+Math.tan(Double.parseDouble(firstInput.getString()))+"\n";
        resultText += "cotan(x)="+(Math.cos(Double.parseDouble(firstInput.getString()))/Math.sin(Double.parseDouble(firstInput.getString())))+"\n";
        showResult("Sin,Cos,Tan,Cotan");
      }
      // Degrees are converted with x*PI/180; at 90 degrees the computed cosine is not exactly
      // zero, so tan shows a very large finite number.
      if(mode==40)
      {
        resultText = "x="+firstInput.getString()+"\u00b0\n";
        resultText += "sin(x)="+Math.sin(Double.parseDouble(firstInput.getString())*Math.PI/180)+"\n";
        resultText += "cos(x)="+Math.cos(Double.parseDouble(firstInput.getString())*Math.PI/180)+"\n";
        resultText += "tan(x)="+Math.tan(Double.parseDouble(firstInput.getString())*Math.PI/180)+"\n";
        resultText += "cotan(x)="+(Math.cos(Double.parseDouble(firstInput.getString())*Math.PI/180)/Math.sin(Double.parseDouble(firstInput.getString())*Math.PI/180))+"\n";
        showResult("Sin,Cos,Tan,Cotan");
      }
      // arcsin2 and arccos2 return radians, scaled by 180/PI; inputs outside -1 to 1 give NaN.
      if(mode==44)
      {
        resultText = "x="+firstInput.getString()+"\n";
        resultText += "arcsin(x)="+(arcsin2(Double.parseDouble(firstInput.getString()))*180/Math.PI)+"\u00b0\n";
        resultText += "arccos(x)="+(arccos2(Double.parseDouble(firstInput.getString()))*180/Math.PI)+"\u00b0\n";
        showResult("Arcsin, Arccos");
      }
      if(mode==42)
      {
        resultText = "x="+firstInput.getString()+"\n";
        resultText += "arcsin(x)="+(arcsin2(Double.parseDouble(firstInput.getString())))+"\n";
        resultText += "arccos(x)="+(arccos2(Double.parseDouble(firstInput.getString())))+"\n";
        showResult("Arcsin, Arccos");
      }
      // Both logarithms come from the series routines below; zero or negative input gives NaN.
      if(mode==43)
      {
        resultText = "x="+firstInput.getString()+"\n";
        resultText += "log(x)="+naturalLog(Double.parseDouble(firstInput.getString()))+"\n";
        resultText += "log10(x)="+commonLog(Double.parseDouble(firstInput.getString()))+"\n";
        showResult("Log");
      }
      if(mode==45)
      {
        resultText = "sqrt("+firstInput.getString()+")=\n";
        // The loop looks for the largest square dividing n and moves it outside the root. Example
        // 72 gives 6*sqrt(2). A perfect square 49 gives 7*sqrt(1). If no square over 1 divides n
        // the answer is "-". For negative n the square root is NaN, its int cast is 0, and the
        // loop never runs.
        int n = Integer.parseInt(firstInput.getString());
        String s_part = "-";
        for(int root=(int)Math.sqrt(n);root>=2;root--)
          if(n%(root*root)==0)
          {
            s_part = root+"*sqrt("+(n/(root*root))+")";
            break;
          }
        resultText+=s_part;
        showResult(getString(195));
      }
      // The mean divides by size()+0.0 to force double division; 2, 4 and 9 give 5.
      if(mode==5)
      {
        if(valueList.size() != 0)
        {
          resultText = getString(182)+" ";
          value = 0;
          for(counter=0;counter<=valueList.size()-1;counter++)
          {
            if(counter == valueList.size()-1)
              resultText += valueList.getString(counter)+"\n\n";
            else
              resultText += valueList.getString(counter)+", ";
            value += Double.parseDouble(valueList.getString(counter));
          }
          resultText += getString(196)+": "+formatNumber(value/(valueList.size()+0.0));
          showResult(getString(196));
        }
      }
      // Geometric mean as the product raised to 1/count through power2; 2 and 8 give the product
      // 16 and a result of about 4. A single entry returns the entry itself because the exponent
      // is exactly 1.
      if(mode==30)
      {
        if(valueList.size() != 0)
        {
          resultText = getString(182)+" ";
          value = 1;
          for(counter=0;counter<=valueList.size()-1;counter++)
          {
            if(counter == valueList.size()-1)
              resultText += valueList.getString(counter)+"\n\n";
            else
              resultText += valueList.getString(counter)+", ";
            value *= Double.parseDouble(valueList.getString(counter));
          }
          resultText += getString(197)+": "+formatNumber(power2(value,1/(valueList.size()+0.0)));
          showResult(getString(197));
        }
      }
      // Harmonic mean is the count divided by the sum of reciprocals: 1, 2 and 4 give 3/1.75,
      // about 1.71428571. A zero entry adds Infinity, which drives the result to 0.
      if(mode==31)
      {
        if(valueList.size() != 0)
        {
          resultText = getString(182)+" ";
          value = 0;
          for(counter=0;counter<=valueList.size()-1;counter++)
          {
            if(counter == valueList.size()-1)
              resultText += valueList.getString(counter)+"\n\n";
            else
              resultText += valueList.getString(counter)+", ";
            value += 1/Double.parseDouble(valueList.getString(counter));
          }
          resultText += getString(198)+": "+formatNumber(1/(value/(valueList.size()+0.0)));
          showResult(getString(198));
        }
      }
      // Digits are checked and converted by convertBase; invalid characters produce a message
      // listing them instead of a number.
      if(mode==35)
      {
        resultText = convertBase(firstInput.getString(),Integer.parseInt(secondInput.getString()),Integer.parseInt(thirdInput.getString()));
        showResult(getString(199));
      }
      // s_error must be cleared before the parser is built, since a non-empty value afterwards is
      // taken as the outcome of this parse.
      if(mode==36)
      {
        s_error = "";
        ExpressionParser parser = new ExpressionParser(expressionField.getString(),Double.parseDouble(firstInput.getString()),this);
        if(s_error.equals(""))
          resultText = formatNumber(parser.result);
        else
          resultText = s_error;
        showResult(getString(200));
      }
      // Lists number*1 to number*count separated by ", "; 3 and 4 give 3, 6, 9, 12. A count of 0
      // or less gives an empty text.
      if(mode==6)
      {
        resultText = "";
        for(counter=1;counter<=Integer.parseInt(secondInput.getString());counter++)
          if(counter==Integer.parseInt(secondInput.getString()))
            resultText += formatNumber(Integer.parseInt(firstInput.getString())*counter);
          else
            resultText += formatNumber(Integer.parseInt(firstInput.getString())*counter)+", ";
        showResult(getString(201)+" "+firstInput.getString()+":");
      }
      // Tests the second field modulo the first, so it asks whether the candidate is a multiple of
      // the number: 12 and 3 give "is a multiple". A zero number throws ArithmeticException.
      if(mode==7)
      {
        if(Integer.parseInt(secondInput.getString())%Integer.parseInt(firstInput.getString()) == 0)
          resultText = getString(202)+" "+secondInput.getString()+" "+getString(203)+" "+firstInput.getString()+".";
        else
          resultText = getString(202)+" "+secondInput.getString()+" "+getString(204)+" "+firstInput.getString()+".";
        showResult(getString(205));
      }
      // First pass finds the largest entry and writes the header; the search then steps up by 1
      // from that largest value and accepts each value every entry divides, until firstInput of
      // them are found. For 4 and 6 with count 3 it starts at 6 and accepts 12, 24 and 36.
      if(mode==21)
      {
        if(valueList.size() != 0)
        {
          resultText = getString(206)+" ";
          value = 0;
          for(counter=0;counter<=valueList.size()-1;counter++)
          {
            if(counter==0)
              value = Integer.parseInt(valueList.getString(counter));
            else
              if(Integer.parseInt(valueList.getString(counter))>value)
                value = Integer.parseInt(valueList.getString(counter));

            if(counter==valueList.size()-1)
              resultText += valueList.getString(counter)+":\n\n";
            else
              resultText += valueList.getString(counter)+", ";
          }
          count=0;
          // Only 0 is a multiple of 0, so a zero entry starts the search at 0 and ends it there.
          found=false;
          for(counter=0;counter<=valueList.size()-1;counter++)
            if(Integer.parseInt(valueList.getString(counter))==0)
            {
              value = 0;
              found = true;
            }
          // Stops after the requested count, or right after 0 has been accepted when a zero entry
          // was found, since no positive value is a multiple of 0.
          while(count<Integer.parseInt(firstInput.getString()) && !(found && value>0))
          {
            condition = true;
            for(counter=0;counter<=valueList.size()-1;counter++)
              if(value != 0 && value%Integer.parseInt(valueList.getString(counter)) != 0)
              {
                condition = false;
                break;
              }
            if(condition)
            {
              resultText += formatNumber(value)+", ";
              count++;
            }
            value++;
          }
          showResult(getString(207));
        }
      }
      // The number qualifies only if every list entry divides it; 12 with 4 and 6 qualifies, 12
      // with 5 does not. A zero entry throws ArithmeticException.
      if(mode==22)
      {
        if(valueList.size() != 0)
        {
          condition=true;
          for(innerCounter=0;innerCounter<=valueList.size()-1;innerCounter++)
            if(Integer.parseInt(firstInput.getString())%Integer.parseInt(valueList.getString(innerCounter)) != 0)
            {
              condition = false;
              break;
            }
          resultText = getString(202)+" "+firstInput.getString();
          if(condition)
            resultText += " "+getString(218)+" ";
          else
            resultText += " "+getString(219)+" ";
          resultText += getString(208)+" ";
          for(counter=0;counter<=valueList.size()-1;counter++)
            if(counter==valueList.size()-1)
              resultText += valueList.getString(counter);
            else
              resultText += valueList.getString(counter)+", ";
          showResult(getString(207));
        }
      }
      // First pass keeps the largest entry as the starting candidate, since no common multiple of
      // positive entries is smaller than it.
      if(mode==23)
      {
        if(valueList.size() != 0)
        {
          resultText = getString(209)+" ";
          value = 0;
          for(counter=0;counter<=valueList.size()-1;counter++)
          {
            if(counter==0)
              value = Integer.parseInt(valueList.getString(counter));
            else
              if(Integer.parseInt(valueList.getString(counter))>value)
                value = Integer.parseInt(valueList.getString(counter));

            if(counter==valueList.size()-1)
              resultText += valueList.getString(counter)+":\n\n";
            else
              resultText += valueList.getString(counter)+", ";
          }
          found=false;
          // Steps up by 1 from the largest entry until every entry divides the value. Example 4
          // and 6 give 12. Only 0 is a multiple of 0, so a zero entry gives 0.
          for(counter=0;counter<=valueList.size()-1;counter++)
            if(Integer.parseInt(valueList.getString(counter))==0)
              value = 0;
          // For positive entries the loop ends, because their product is always a common multiple.
          while(!found)
          {
            condition = true;
            for(innerCounter=0;innerCounter<=valueList.size()-1;innerCounter++)
              if(value != 0 && value%Integer.parseInt(valueList.getString(innerCounter)) != 0)
              {
                condition = false;
                break;
              }
            if(condition)
            {
              resultText += formatNumber(value);
              found = true;
            }
            value++;
          }
          showResult(getString(210));
        }
      }
      // Trial division from 1 to the number, counting hits in value; 12 gives 1, 2, 3, 4, 6, 12
      // and a count of 6. Zero or a negative number gives an empty list and a count of 0.
      if(mode==8)
      {
        resultText = "";
        value = 0;
        for(counter=1;counter<=Integer.parseInt(firstInput.getString());counter++)
          if(Integer.parseInt(firstInput.getString())%counter == 0)
          {
            resultText += formatNumber(counter)+", ";
            value++;
          }
        resultText += "\n\n"+getString(211)+formatNumber(value);
        showResult(getString(212)+" "+firstInput.getString()+":");
      }
      // Tests the first field modulo the second: 12 and 4 give "is a divisor". A zero divisor
      // throws ArithmeticException.
      if(mode==9)
      {
        if(Integer.parseInt(firstInput.getString())%Integer.parseInt(secondInput.getString()) == 0)
          resultText = getString(202)+" "+secondInput.getString()+" "+getString(213)+" "+firstInput.getString()+".";
        else
          resultText = getString(202)+" "+secondInput.getString()+" "+getString(214)+" "+firstInput.getString()+".";
        showResult(getString(215));
      }
      // Candidates run from 1 to the smallest entry, since no common divisor can exceed it; 12 and
      // 18 give 1, 2, 3, 6 with a count of 4. A smallest entry below 1 skips the loop.
      if(mode==10)
      {
        if(valueList.size() != 0)
        {
          resultText = getString(216)+" ";
          value = 0;
          for(counter=0;counter<=valueList.size()-1;counter++)
          {
            if(counter==0)
              value = Integer.parseInt(valueList.getString(counter));
            else
              if(Integer.parseInt(valueList.getString(counter))<value)
                value = Integer.parseInt(valueList.getString(counter));

            if(counter==valueList.size()-1)
              resultText += valueList.getString(counter)+":\n\n";
            else
              resultText += valueList.getString(counter)+", ";
          }
          count = 0;
          for(counter=1;counter<=value;counter++)
          {
            condition = true;
            for(innerCounter=0;innerCounter<=valueList.size()-1;innerCounter++)
              if(Integer.parseInt(valueList.getString(innerCounter))%counter != 0)
              {
                condition = false;
                break;
              }
            if(condition)
            {
              resultText += formatNumber(counter)+", ";
              count++;
            }
          }
          resultText += "\n\n"+getString(211)+" "+formatNumber(count);
          showResult(getString(217));
        }
      }
      // The candidate must divide every entry: 6 with 12 and 18 passes, 4 does not. A zero
      // candidate throws ArithmeticException.
      if(mode==11)
      {
        if(valueList.size() != 0)
        {
          condition=true;
          for(innerCounter=0;innerCounter<=valueList.size()-1;innerCounter++)
            if(Integer.parseInt(valueList.getString(innerCounter))%Integer.parseInt(firstInput.getString()) != 0)
            {
              condition = false;
              break;
            }
          resultText = getString(212)+" "+firstInput.getString();
          if(condition)
            resultText += " "+getString(218)+" ";
          else
            resultText += " "+getString(219)+" ";
          resultText += getString(220)+" ";
          for(counter=0;counter<=valueList.size()-1;counter++)
            if(counter==valueList.size()-1)
              resultText += valueList.getString(counter);
            else
              resultText += valueList.getString(counter)+", ";
          showResult(getString(221));
        }
      }
      // Same scan as the common-divisor listing, but count keeps the last passing candidate, which
      // is the largest; 12 and 18 give 6. count starts at 1, which is the result when the smallest
      // entry is below 1.
      if(mode==20)
      {
        if(valueList.size() != 0)
        {
          resultText = getString(222)+" ";
          value = 0;
          for(counter=0;counter<=valueList.size()-1;counter++)
          {
            if(counter==0)
              value = Integer.parseInt(valueList.getString(counter));
            else
              if(Integer.parseInt(valueList.getString(counter))<value)
                value = Integer.parseInt(valueList.getString(counter));

            if(counter==valueList.size()-1)
              resultText += valueList.getString(counter)+":\n\n";
            else
              resultText += valueList.getString(counter)+", ";
          }
          count = 1;
          for(counter=1;counter<=value;counter++)
          {
            condition = true;
            for(innerCounter=0;innerCounter<=valueList.size()-1;innerCounter++)
              if(Integer.parseInt(valueList.getString(innerCounter))%counter != 0)
              {
                condition = false;
                break;
              }
            if(condition)
              count = counter;
          }
          resultText += formatNumber(count);
          showResult(getString(223));
        }
      }
      // isPrime is called once per value in the range; the loop uses counter because isPrime
      // overwrites innerCounter. 1 to 10 gives 2, 3, 5, 7 and a count of 4.
      if(mode==12)
      {
        resultText = "";
        value = 0;
        for(counter=Integer.parseInt(firstInput.getString());counter<=Integer.parseInt(secondInput.getString());counter++)
          if(isPrime(counter))
          {
            resultText += formatNumber(counter)+", ";
            value++;
          }
        resultText += "\n"+getString(211)+formatNumber(value);
        showResult(getString(224)+" "+firstInput.getString()+" "+getString(225)+" "+secondInput.getString()+":");
      }
      if(mode==13)
      {
        if(isPrime(Integer.parseInt(firstInput.getString())))
          resultText = getString(202)+" "+firstInput.getString()+" "+getString(226)+".";
        else
          resultText = getString(202)+firstInput.getString()+" "+getString(227)+".";
        showResult(getString(228));
      }
      // Trial division keeps dividing by factor while it divides and moves to the next prime only
      // when it stops, flushing factor^exponent first. Tracing 12: 12 to 6 to 3 with exponent 2,
      // then "2^2 * " is written, factor becomes 3, 3 to 1, and the final step appends "3", giving
      // "2^2 * 3". An input of 1 skips the loop and prints "2^0".
      if(mode==26)
      {
        if(Double.parseDouble(firstInput.getString())>0)
        {
          resultText = "";
          remaining=Integer.parseInt(firstInput.getString());
          factor=2;
          exponent=0;
          while(remaining>1)
          {
            if(remaining%factor == 0)
            {
              remaining /= factor;
              exponent++;
            }
            else
            {
              if(exponent>0)
              {
                resultText+=formatNumber(factor);
                if(exponent!=1)
                  resultText+="^"+formatNumber(exponent);
                resultText+=" * ";
              }
              factor++;
              while(!isPrime(factor))
                factor++;
              exponent=0;
            }
          }
          resultText+=formatNumber(factor);
          if(exponent!=1)
            resultText+="^"+formatNumber(exponent);
          showResult(firstInput.getString()+"- "+getString(229));
        }
      }
      // x = -b/a through linearRoot; a=0 gives Infinity or NaN.
      if(mode==14)
      {
        resultText = "x="+formatNumber(linearRoot());
        showResult(firstInput.getString()+"x+"+secondInput.getString()+"=0");
      }
      // discriminant() is recomputed on each call from the fields. For a=1, b=-3, c=2: D=1, x1=2,
      // x2=1; D=0 takes the single root -b/2a.
      if(mode==15)
      {
        resultText = "D="+formatNumber(discriminant())+"\n\n";
        if(discriminant()<0)
          resultText += getString(230);
        if(discriminant()==0)
          resultText += "x="+formatNumber(vertexX());
        if(discriminant()>0)
          resultText += "x1="+formatNumber(quadraticRoot1())+"\nx2="+formatNumber(quadraticRoot2());
        showResult(firstInput.getString()+"x^2+"+secondInput.getString()+"x+"+thirdInput.getString()+"=0");
      }
      // The x-intercept is the root -b/a and the y-intercept is b itself.
      if(mode==16)
      {
        resultText = getString(231)+" ["+formatNumber(linearRoot())+", 0]";
        resultText += "\n"+getString(232)+" [0, "+formatNumber(secondValue())+"]";
        showResult("y="+firstInput.getString()+"x+"+secondInput.getString());
      }
      // For y=x^2-4x+3: D=4, x-intercepts 3 and 1, y-intercept 3, vertex [2, -1]. With D<0 only
      // the intercept label is printed, with no point after it.
      if(mode==17)
      {
        if(discriminant()==0)
          resultText = getString(231)+" ["+formatNumber(vertexX())+", 0]";
        if(discriminant()>0)
          resultText = getString(233)+" ["+formatNumber(quadraticRoot1())+", 0]; ["+formatNumber(quadraticRoot2())+", 0]";
        if(discriminant()<0)
          resultText = getString(231);
        resultText += "\n"+getString(232)+" [0, "+formatNumber(thirdValue())+"]";
        resultText += "\n\n"+getString(234)+" ["+formatNumber(extremeX())+", "+formatNumber(vertexY())+"]";
        showResult("y="+firstInput.getString()+"x^2+"+secondInput.getString()+"x+"+thirdInput.getString());
      }
      // Parts are combined by the usual complex formulas and printed as raw doubles. For x=1+2i
      // and y=3+4i: sum 4+6i, difference -2-2i, product -5+10i, quotient 0.44+0.08i after dividing
      // by 3^2+4^2=25.
      if(mode==33)
      {
        resultText = "x = "+firstInput.getString()+" + "+secondInput.getString()+"*i\n";
        resultText += "y = "+thirdInput.getString()+" + "+fourthInput.getString()+"*i\n";
        double d_a = Double.parseDouble(firstInput.getString())+Double.parseDouble(thirdInput.getString());
        double d_b = Double.parseDouble(secondInput.getString())+Double.parseDouble(fourthInput.getString());
        resultText += "x+y="+d_a+" + i*"+d_b+"\n";
        d_a = Double.parseDouble(firstInput.getString())-Double.parseDouble(thirdInput.getString());
        d_b = Double.parseDouble(secondInput.getString())-Double.parseDouble(fourthInput.getString());
        resultText += "x-y="+d_a+" + i*"+d_b+"\n";
        d_a = Double.parseDouble(firstInput.getString())*Double.parseDouble(thirdInput.getString());
        d_b = Double.parseDouble(secondInput.getString())*Double.parseDouble(fourthInput.getString());
        double d_c = (Double.parseDouble(firstInput.getString())*Double.parseDouble(fourthInput.getString()))+
            (Double.parseDouble(secondInput.getString())*Double.parseDouble(thirdInput.getString()));
        resultText += "x*y="+(d_a-d_b)+" + i*"+d_c+"\n";
        d_a = ((Double.parseDouble(firstInput.getString())*Double.parseDouble(thirdInput.getString()))+(Double.parseDouble(secondInput.getString())*Double.parseDouble(fourthInput.getString())))/
             ((Double.parseDouble(thirdInput.getString())*Double.parseDouble(thirdInput.getString()))+(Double.parseDouble(fourthInput.getString())*Double.parseDouble(fourthInput.getString())));
        d_b = ((Double.parseDouble(secondInput.getString())*Double.parseDouble(thirdInput.getString()))-(Double.parseDouble(firstInput.getString())*Double.parseDouble(fourthInput.getString())))/
             (Double.parseDouble(thirdInput.getString())*Double.parseDouble(thirdInput.getString())+Double.parseDouble(fourthInput.getString())*Double.parseDouble(fourthInput.getString()));
        resultText += "x/y="+d_a+" + i*"+d_b+"\n";
        showResult(getString(235));
      }
      // Modulus sqrt(a^2+b^2); 3 and 4 give 5.0.
      if(mode==34)
      {
        resultText = "x = "+firstInput.getString()+" + "+secondInput.getString()+"*i\n";
        double d_abs = Math.sqrt((Double.parseDouble(firstInput.getString())*Double.parseDouble(firstInput.getString()))+
            (Double.parseDouble(secondInput.getString())*Double.parseDouble(secondInput.getString())));
        resultText += "|x|="+d_abs;
        showResult(getString(236));
      }
      // Multiplies n, n-1, ... down to n-k+1 in a long: k=2, n=5 gives 20. k=0 gives 1, and k
      // larger than n gives 0 once a factor reaches zero.
      if(mode==46)
      {
        long product = 1;
        int k = Integer.parseInt(firstInput.getString());
        int n = Integer.parseInt(secondInput.getString());
        for(int i=0;i<=k-1;i++)
          product *= n-i;
        resultText = product+"";
        showResult("V("+firstInput.getString()+","+secondInput.getString()+")");
      }
      // power2 returns a double, so 2 to the 3rd prints as "8.0" rather than through formatNumber.
      if(mode==47)
      {
        int k = Integer.parseInt(firstInput.getString());
        int n = Integer.parseInt(secondInput.getString());
        resultText = power2(n,k)+"";
        showResult("V'("+firstInput.getString()+","+secondInput.getString()+")");
      }
      if(mode==48)
      {
        int n = Integer.parseInt(firstInput.getString());
        resultText = factorial(n)+"";
        showResult("P("+firstInput.getString()+")");
      }
      // n!/(k!(n-k)!) in long arithmetic, exact only while n! fits a long, that is n up to 20;
      // k=2, n=5 gives 120/(2*6)=10.
      if(mode==49)
      {
        int k = Integer.parseInt(firstInput.getString());
        int n = Integer.parseInt(secondInput.getString());
        resultText = (factorial(n)/(factorial(k)*factorial(n-k)))+"";
        showResult("C("+firstInput.getString()+","+secondInput.getString()+")");
      }
      // Combinations with repetition as (n+k-1)!/(k!(n-1)!); k=2, n=3 gives 24/(2*2)=6.
      if(mode==53)
      {
        int k = Integer.parseInt(firstInput.getString());
        int n = Integer.parseInt(secondInput.getString());
        resultText = (factorial(n+k-1)/(factorial(k)*factorial(n-1)))+"";
        showResult("C'("+firstInput.getString()+","+secondInput.getString()+")");
      }
      // Each term l gets the binomial coefficient, omitted when it is 1, then a with exponent n-l
      // and b with exponent l, exponents of 1 written bare. Mode 51 makes odd terms negative: n=2
      // gives "a^2 -2ab +b^2". n=0 yields an empty formula.
      if(mode==50 || mode==51)
      {
        String s_formula = "";
        int n = Integer.parseInt(firstInput.getString());
        int aExp = n;
        int bExp = 0;
        for(int l=0;l<=n;l++)
        {
          if(l>0)
              if(mode==50)
                s_formula+=" +";
              else
                if(l%2 == 0)
                  s_formula+=" +";
                else
                  s_formula+=" -";
          if(factorial(n)/(factorial(l)*factorial(n-l)) != 1)
            s_formula+=""+(factorial(n)/(factorial(l)*factorial(n-l)));
          if(aExp>0)
            s_formula+="a";
          if(aExp>1)
            s_formula+="^"+aExp;
          if(bExp>0)
            s_formula+="b";
          if(bExp>1)
            s_formula+="^"+bExp;
          aExp--;
          bExp++;
        }
        resultText = s_formula;
        String s_title = "(a";
        if(mode==50)
          s_title += "+";
        else
          s_title += "-";
        showResult(s_title+"b)^"+n);
      }
      // Change of base through common logarithms: 8 with base 2 gives about 3. Base 1 makes the
      // divisor 0, giving Infinity or NaN.
      if(mode==52)
      {
        double i = Double.parseDouble(firstInput.getString());
        double j = Double.parseDouble(secondInput.getString());
        resultText = formatNumber(commonLog(i)/commonLog(j));
        showResult("log"+formatNumber(j)+"("+formatNumber(i)+")");
      }
    }
    // Only the title differs between modes here; the canvas gets the mode number itself and this
    // MIDlet. Entries without a Graph command never reach this block.
    if(c==graphCommand)
    {
      if(mode==37)
        showGraph("y="+expressionField.getString());
      if(mode==16)
        showGraph(getString(237));
      if(mode==17)
        showGraph(getString(238));
      if(mode==18)
        showGraph(getString(239));
      if(mode==32)
        showGraph(getString(240));
      if(mode==19)
        showGraph(getString(241));
      if(mode==24)
        showGraph("sin");
      if(mode==25)
        showGraph("cos");
      if(mode==28)
        showGraph("tan");
      if(mode==29)
        showGraph("cotan");
    }
    // getSelectedIndex is -1 on an empty list, so the test keeps delete from being called with an
    // invalid index.
    if(c==deleteItemCommand)
      if(valueList.getSelectedIndex()>-1)
        valueList.delete(valueList.getSelectedIndex());
    if(c==deleteAllCommand)
      if(valueList.size()>0)
        valueList.deleteAll();
    // The summary field is rebuilt before returning because deletions in the list are not
    // reflected in it until then.
    if(c==listBackCommand)
    {
      updateValueText();
      display.setCurrent(calcForm);
    }
  }

  /**
   * Rebuilds the read-only summary by joining list entries with ", ": entries 3 and 5 give "3, 5".
   * The summary field holds at most 1000 characters, and setString throws IllegalArgumentException
   * beyond that.
   */
  public final void updateValueText()
  {
    valuesTextField.setString("");
    for(int i=0;i<valueList.size();i++)
      if(i==0)
        valuesTextField.setString(valueList.getString(i));
      else
        valuesTextField.setString(valuesTextField.getString()+", "+valueList.getString(i));
  }

  /**
   * Item commands: Add appends the typed value when it is not empty, refreshes the summary and
   * clears the input. The other two tests match on the item alone, so any command on the summary
   * field opens the list and any command on the expression field opens the token list.
   */
  public void commandAction(Command c,Item i)
  {
    if(c==addValueCommand && !valueField.getString().equals(""))
    {
      valueList.append(valueField.getString(),null);
      updateValueText();
      valueField.setString("");
    }
    if(i==valuesTextField)
      display.setCurrent(valueList);
    if(i==expressionField)
      display.setCurrent(functionList);
  }

  /**
   * Replaces the result form's content with resultText and sets the title; callers assign
   * resultText first.
   */
  public final void showResult(String s_title)
  {
    resultForm.deleteAll();
    resultForm.append(resultText);
    resultForm.setTitle(s_title);
    display.setCurrent(resultForm);
  }

  /**
   * A fresh canvas and thread per request; title and repaint are set before the canvas is shown,
   * and the thread starts last, once the canvas is current.
   */
  public final void showGraph(String s_title)
  {
    graphCanvas = new FunctionGraphCanvas(mode,this,display);
    graphThread = new Thread(graphCanvas);
    graphCanvas.repaint();
    graphCanvas.setTitle(s_title);
    display.setCurrent(graphCanvas);
    graphThread.start();
  }

  /**
   * Removes both Evaluate and Graph so only the commands the chosen case adds remain; the title is
   * read from the current menu selections, so it must be called while they still point at the
   * chosen entry.
   */
  public final void resetCalcForm()
  {
    calcForm.deleteAll();
    calcForm.removeCommand(evaluateCommand);
    calcForm.removeCommand(graphCommand);
    calcForm.setTitle(subMenuItems[mainMenu.getSelectedIndex()][subMenu.getSelectedIndex()]);
    display.setCurrent(calcForm);
  }

  /**
   * Creates the number field with an Add command, the read-only summary with an Open command, and
   * a new empty valueList with delete and back commands. Each call discards any earlier list, so
   * entered values do not carry over between entries.
   */
  public final void addListInput(String s_fieldTitle,String s_boxTitle,int i_format)
  {
    valueField = new TextField(s_fieldTitle,"",10,i_format);
    valueField.addCommand(addValueCommand);
    valueField.setItemCommandListener(this);
    calcForm.append(valueField);
    valuesTextField = new TextField(s_boxTitle,"",1000,TextField.UNEDITABLE);
    valuesTextField.addCommand(openListCommand);
    valuesTextField.setItemCommandListener(this);
    calcForm.append(valuesTextField);
    valueList = new List(s_boxTitle,List.IMPLICIT);
    valueList.addCommand(deleteItemCommand);
    valueList.addCommand(deleteAllCommand);
    valueList.addCommand(listBackCommand);
    valueList.setCommandListener(this);
  }

  /**
   * The token list is built from s_Function, so its indexes match s_FunctionDescription; the field
   * allows 128 characters of expression text.
   */
  public final void addFunctionField(String s_fieldTitle)
  {
    expressionField = new TextField(s_fieldTitle,"",128,TextField.ANY);
    insertFunctionCommand = new Command(getString(242),Command.SCREEN,10);
    expressionField.addCommand(insertFunctionCommand);
    expressionField.setItemCommandListener(this);
    calcForm.append(expressionField);
    functionList = new List(getString(242)+":",List.IMPLICIT,s_Function,null);
    functionSelectCommand = new Command(getString(243),Command.SCREEN,1);
    functionBackCommand = new Command(getString(0),Command.BACK,2);
    functionList.addCommand(functionSelectCommand);
    functionList.addCommand(functionBackCommand);
    functionList.setCommandListener(this);
  }

  /**
   * MULTIPLE mode lets any subset of the parts be ticked, including none.
   */
  public final void addChoiceGroup(String s_fieldTitle,String[] s_chcValues)
  {
    chcGroup = new ChoiceGroup(s_fieldTitle,ChoiceGroup.MULTIPLE,s_chcValues,null);
    calcForm.append(chcGroup);
  }

  /**
   * Reads the current choice group, so it reflects the last entry that called addChoiceGroup.
   */
  public final boolean isSelected(int i_choiceIndex)
  {
    return chcGroup.isSelected(i_choiceIndex);
  }

  /**
   * Root of ax+b with a from firstInput and b from secondInput; shared by modes 14 and 16.
   */
  public final double linearRoot()
  {
    return (-Double.parseDouble(secondInput.getString()))/Double.parseDouble(firstInput.getString());
  }

  public final double secondValue()
  {
    return Double.parseDouble(secondInput.getString());
  }

  /**
   * b^2-4ac with a, b, c read from the first three fields each call.
   */
  public final double discriminant()
  {
    return (Double.parseDouble(secondInput.getString())*Double.parseDouble(secondInput.getString()))-4*Double.parseDouble(firstInput.getString())*Double.parseDouble(thirdInput.getString());
  }

  /**
   * -b/(2a), used as the double root when the discriminant is 0.
   */
  public final double vertexX()
  {
    return (-Double.parseDouble(secondInput.getString()))/(2*Double.parseDouble(firstInput.getString()));
  }

  /**
   * The plus-sign root; with a negative discriminant Math.sqrt gives NaN, so callers use it only
   * when D is positive.
   */
  public final double quadraticRoot1()
  {
    return (-Double.parseDouble(secondInput.getString())+Math.sqrt(discriminant()))/(2*Double.parseDouble(firstInput.getString()));
  }

  public final double quadraticRoot2()
  {
    return (-Double.parseDouble(secondInput.getString())-Math.sqrt(discriminant()))/(2*Double.parseDouble(firstInput.getString()));
  }

  public final double thirdValue()
  {
    return Double.parseDouble(thirdInput.getString());
  }

  /**
   * Same value as vertexX, written as -(b/(2a)).
   */
  public final double extremeX()
  {
    return (-(Double.parseDouble(secondInput.getString())/(2*Double.parseDouble(firstInput.getString()))));
  }

  /**
   * Vertex height -(b^2-4ac)/(4a); for a=1, b=-4, c=3 it gives -(16-12)/4 = -1.
   */
  public final double vertexY()
  {
    return -((Double.parseDouble(secondInput.getString())*Double.parseDouble(secondInput.getString())-
        (4*Double.parseDouble(firstInput.getString())*Double.parseDouble(thirdInput.getString()))) /
        (4*Double.parseDouble(firstInput.getString())));
  }

  /**
   * Trial division by every integer from 2 up to d-1, so the cost grows linearly with d. It writes
   * the shared fields innerCounter and condition; 9 is rejected at 3, and values up to 1 are
   * forced to false after the loop.
   */
  public final boolean isPrime(double d)
  {
    condition = true;
    for(innerCounter=2;innerCounter<d;innerCounter++)
      if(d%innerCounter==0)
      {
        condition = false;
        break;
      }
    if(d<=1)
      condition = false;
    return condition;
  }

  /**
   * Validates each character against the source base, collecting one message per bad character
   * with its 1-based position; only a fully valid string is converted through a decimal string.
   * "FF" from 16 to 2 gives 255, then "11111111". Lowercase is accepted through toUpperCase.
   */
  public final String convertBase(String s,int i_sourceBase,int i_destBase)
  {
    String s_Result="";
    boolean valid=true;
    for(int i=0;i<s.length();i++)
      if(getDigitValue(s.toUpperCase().charAt(i))<0 || getDigitValue(s.toUpperCase().charAt(i))>=i_sourceBase)
      {
        // Invalid characters are reported rather than skipped, so the result holds messages only
        // and no number.
        s_Result += getString(244)+" ("+s.charAt(i)+").."+(i+1)+"\n";
        valid=false;
      }
    if(valid)
      s_Result = formatInBase(toDecimal(s.toUpperCase(),i_sourceBase),i_destBase);
    return s_Result;
  }

  /**
   * Builds the digits from least to most significant by prepending. Zero gives "0"; a negative
   * value, or a base below 2, gives an empty string.
   */
  public final String formatInBase(String s,int b)
  {
    String result = "";
    int n = Integer.parseInt(s);
    if(n==0) result = "0";
    while(n>0 && b>1)
    {
      // Takes the remainder as the next lower digit and prepends it: 10 in base 2 builds "0",
      // "10", "010", "1010".
      result = c_digits[n%b]+result;
      n /= b;
    }
    return result;
  }

  /**
   * Horner evaluation, n = n*b + digit: "1A" in base 16 gives 1*16+10 = 26. It works in int, so
   * long inputs wrap, and a wrapped negative value then formats as an empty string.
   */
  public final String toDecimal(String s,int b)
  {
    int n = 0;
    for(int i=0;i<s.length();i++)
      n=n*b+getDigitValue(s.charAt(i));
    return n+"";
  }

  /**
   * Reverse lookup in c_digits. Any character not in the table, lowercase letters included, gives
   * -1.
   */
  public final int getDigitValue(char c)
  {
    int n=-1;
    for(int i=0;i<c_digits.length;i++)
      if(c_digits[i]==c)
      {
        n = i;
        break;
      }
    return n;
  }

  /**
   * Multiplies 1 to n in a long; n of 0 or less gives 1, and beyond 20 the product wraps.
   */
  public static long factorial(int n)
  {
    long f = 1;
    for(int i=1;i<=n;i++)
      f*=i;
    return f;
  }

  /**
   * Base tests come before exponent tests, so power2(0,0) gives 0 and power2(1,x) gives 1. An
   * integer exponent uses repeated multiplication, |exp|-1 steps, with a reciprocal for negatives:
   * power2(2,-3) multiplies to 8 and returns 0.125. A non-integer exponent uses
   * exponential(exp*ln(base)).
   */
  public static double power2(double dblCislo,double dblExp)
  {
    long lngExp;
    boolean cely=false,zporny=false;
    double dblMoc=dblCislo;

    if(dblCislo==0) return 0;
    if(dblCislo==1) return 1;
    if(dblExp==0) return 1;
    if(dblExp==1) return dblCislo;
    lngExp = (long)Math.floor(dblExp);
    cely = dblExp==lngExp;
    if(!cely)
    {
      // Zero was handled above, so this branch sees negative bases; when the reciprocal of the
      // exponent passes the odd test the root is taken of the absolute value and negated,
      // otherwise the result is NaN.
      if(dblCislo<=0)
        if(1/dblExp%2==1)
          return -exponential(dblExp*naturalLog(-dblCislo));
        else return Double.NaN;
      else
        return exponential(dblExp*naturalLog(dblCislo));
    }
    if(dblExp<0)
      zporny=true;
    for(long i=1;i<(zporny?-lngExp:lngExp);i++)
      dblMoc*=dblCislo;
    if(zporny)
      return 1/dblMoc;
    else
      return dblMoc;
  }

  /**
   * Rounds to the nearer integer, with ties going to the ceiling: 2.5 gives 3 and -2.5 gives -2.
   */
  public static int roundNumber(double dblHodnota)
  {
    return (int)(dblHodnota-Math.floor(dblHodnota)<Math.ceil(dblHodnota)-dblHodnota?Math.floor(dblHodnota):Math.ceil(dblHodnota));
  }

  /**
   * The whole part of the number, cut toward zero: 2.7 gives 2 and -2.7 gives -2.
   */
  public static double integerPart(double dblHodnota)
  {
    return (long)dblHodnota;
  }

  // e^x by its Taylor series
  public static double exponential(double number)
  {
    // Sums 1 plus x^1/1! through x^48/48! on |x| and takes the reciprocal for negative input, so
    // the series never mixes signs; accuracy falls for large |x| where later terms are still
    // significant.
    if(number==0) return 1;
    double dbl = 1;
    boolean b_Zporny = number<0;
    if(b_Zporny)
      number = -number;
    double dbl2 = number/1;
    for(long l=2;l<50;l++)
    {
      dbl+=dbl2;
      dbl2 = dbl2*number/l;
    }
    if(b_Zporny)
      return 1/dbl;
    else
      return dbl;
  }

  // natural logarithm for values in (0,1]: scaled into [1,2) by powers of two, then the atanh series
  private static double logSeries(double dblCislo)
  {
    // Doubling moves the value into (1, 2], and halving it once back leaves a in (0.5, 1] with
    // scale counting the net halvings. For 0.25 the loop runs three times, a becomes 1, scale 2,
    // the series gives 0, and the result is -2*ln2, about -1.386.
    if(!(dblCislo > 0)) return Double.NaN;
    double sum = 0;
    double a, b, p;
    int scale = 0;
    while(dblCislo > 0 && dblCislo <= 1)
    {
      dblCislo*=2;
      scale++;
    }
    a = dblCislo/2;
    scale--;
    // With b=(a-1)/(a+1), ln a equals 2*(b + b^3/3 + b^5/5 + ...); the loop adds the odd terms up
    // to the 49th power.
    b=(a-1)/(a+1);
    a=b;
    p=b;
    b=b*a;
    for(long i=1;i<50;i+=2)
    {
      sum+=p/i;
      p*=b;
    }
    sum*=2;
    for(int n=0;n<scale;n++)
      sum-=c_ln2;
    return sum;
  }

  /**
   * Values above 1 are handled as -ln(1/x), so logSeries only receives (0,1); ln 4 is
   * -logSeries(0.25), about 1.386. The !(x>0) test also sends NaN input to NaN.
   */
  public static double naturalLog(double dblHodnota)
  {
    if(!(dblHodnota > 0)) return Double.NaN;
    if(dblHodnota == 1) return 0;
    if(dblHodnota > 1) return -logSeries(1/dblHodnota);
    return logSeries(dblHodnota);
  }

  /**
   * Base-10 logarithm as ln x divided by the natural log of 10.
   */
  public static double commonLog(double dblHodnota)
  {
    return naturalLog(dblHodnota)/c_ln10;
  }

  /**
   * Uses asin x = atan(x/sqrt(1-x^2)); the endpoints are returned directly because the denominator
   * is zero there.
   */
  public final double arcsin2(double dblHodnota)
  {
    if(dblHodnota<-1 || dblHodnota>1) return Double.NaN;
    if(dblHodnota==-1) return -c_ph2;
    if(dblHodnota==1) return c_ph2;
    return arctan(dblHodnota/Math.sqrt(1-dblHodnota*dblHodnota));
  }

  /**
   * The result is pi/2 minus arcsin2; a NaN from arcsin2 stays NaN through the subtraction.
   */
  public final double arccos2(double dblHodnota)
  {
    double dblRes;
    if((dblRes = arcsin2(dblHodnota))==Double.NaN)
      return dblRes;
    return c_ph2-dblRes;
  }

  // argument reduced below pi/12 with the tan(x - pi/6) identity, then a rational approximation
  public static double arctan(double dblHodnota)
  {
    double result;
    int iTemp=0;
    int iInvert=0;
    int iNegative=0;

    // Odd symmetry: the sign is removed here and restored at the end.
    if(dblHodnota<0)
    {
      dblHodnota = -dblHodnota;
      iNegative=1;
    }
    // For values above 1, atan x = pi/2 - atan(1/x), applied after the approximation.
    if(dblHodnota>1)
    {
      dblHodnota = 1/dblHodnota;
      iInvert=1;
    }
    // Each pass maps x to (x*sqrt3-1)/(x+sqrt3), which is tan(atan x - pi/6), and counts the pass
    // so pi/6 can be added back. For x=1 two passes give about -0.268; the approximation returns
    // about -0.2618, and adding 2*pi/6 gives about 0.785, which is pi/4.
    while(dblHodnota>0.2617993877991494)
    {
      iTemp++;
      double dblFactor = 1/(dblHodnota+Math.sqrt(3));
      dblHodnota = ((dblHodnota*Math.sqrt(3))-1)*dblFactor;
    }
    double dblX,dblX2;
    dblX = 0.55913709;
    dblX2 = dblX/(dblHodnota*dblHodnota+1.4087812);
    dblX2 += 0.60310579;
    dblX2 -= dblHodnota*dblHodnota*0.05160454;
    result = dblHodnota*dblX2;
    while(iTemp>0)
    {
      result += 0.5235987755982988;
      iTemp--;
    }
    if(iInvert==1) result = c_ph2-result;
    if(iNegative==1) result = -result;
    return result;
  }

  /**
   * Splits the double's text at 'E' so only the mantissa is rounded to eight decimals and the
   * exponent is appended back: 1.23456789012E10 becomes "1.23456789E10", and 0.1+0.2 prints as
   * "0.3". Infinity and NaN pass through unchanged.
   */
  public final String formatNumber(double d)
  {
    String s = d+"";
    String s2="",s3="";
    boolean b_is = false;
    for(int i=0;i<s.length();i++)
    {
      if(s.charAt(i)=='E')
         b_is = true;
      if(!b_is)
        s2 += s.charAt(i);
      else
        s3 += s.charAt(i);
    }

    return roundDecimal(s2,8)+s3;
  }

  // rounds to the given number of decimals by adding the carry digit by digit
  public final String roundDecimal(String s,int decimals)
  {
    int i_countDecimals;
    // Rounding applies only when there are more decimals than asked for; otherwise just trailing
    // zeros are stripped.
    if((i_countDecimals = countDecimals(s))-decimals > 0)
    {
      // Keeps one digit beyond the target so the last digit decides the carry, then works on a
      // copy without the point.
      String newNum = truncateLast(s,i_countDecimals-decimals);
      i_countDecimals = countDecimals(newNum);
      newNum = removeDecimalPoint(newNum);
      StringBuffer newNumSB = new StringBuffer(50);
      newNumSB.append(newNum);
      // A last digit of 5 or more starts a carry, and that digit is zeroed. Tracing 2.999999999:
      // the carry ripples through every 9 and stops at the 2, giving "3.000000000", later stripped
      // to "3".
      boolean carry = Integer.parseInt(""+newNumSB.charAt(newNumSB.length()-1))>=5;
      newNumSB.setCharAt(newNumSB.length()-1,'0');
      int j;
      // A leading minus sign is skipped so the digit loop never parses it.
      if(newNumSB.charAt(0)=='-') j=1; else j=0;

      for(int k=newNumSB.length()-2;k>=j;k--)
      {
        int digit = Integer.parseInt(""+newNumSB.charAt(k));
        digit += carry?1:0;
        if(digit>=10)
        {
          digit -= 10;
          carry=true;
        }
        else
          carry=false;
        newNumSB.setCharAt(k,(digit+"").charAt(0));
        // A carry out of the top digit inserts a new leading 1: 9.999999999 becomes 10. The point
        // is inserted later relative to the end, so the extra digit falls before it.
        if(k==j && carry)
          newNumSB.insert(j,'1');
        if(!carry) break;
      }

      // The point goes back counting from the end, using the decimal count of the truncated string
      // plus one.
      s = insertDecimalPoint(newNumSB.toString(),i_countDecimals+1);
    }
    return stripTrailingZeros(s);
  }

  /**
   * Accepts a comma as well as a dot as the decimal point.
   */
  public static boolean hasDecimalPoint(String s)
  {
    for(int i=0;i<s.length();i++)
      if(s.charAt(i)=='.' || s.charAt(i)==',')
        return true;
    return false;
  }

  /**
   * Counts the characters after the first point; a string without a point has 0 decimals.
   */
  public final int countDecimals(String s)
  {
    int i=0;
    if(hasDecimalPoint(s))
    {
      for(i=0;i<s.length();i++)
        if(s.charAt(i)=='.' || s.charAt(i)==',')
          break;
    }
    else
      i = s.length()-1;
    return s.length()-i-1;
  }

  /**
   * Removes only the first point or comma.
   */
  public static String removeDecimalPoint(String s)
  {
    StringBuffer sb = new StringBuffer(50);
    sb.append(s);
    for(int i=0;i<sb.length();i++)
      if(sb.charAt(i)=='.' || sb.charAt(i)==',')
      {
        sb.deleteCharAt(i);
        break;
      }
    return sb.toString();
  }

  /**
   * fromEnd counts the digits after the point plus one. Example ("12345",3) gives "123.45". A
   * fromEnd of 0 appends a bare point.
   */
  public static String insertDecimalPoint(String s,int fromEnd)
  {
    StringBuffer sb = new StringBuffer(50);
    sb.append(s);
    if(fromEnd==0)
      sb.append(".");
    else
      sb.insert(s.length()+1-fromEnd,'.');
    return sb.toString();
  }

  /**
   * Strips zeros only inside the decimal part, bounded by countDecimals, so "2.500" gives "2.5"
   * while "100" keeps its zeros; a point left at the end is removed too.
   */
  public final String stripTrailingZeros(String s)
  {
    StringBuffer sb = new StringBuffer(50);
    sb.append(s);
    for(int i=sb.length()-1;i>sb.length()-countDecimals(s)-1;i--)
      if(sb.charAt(i)=='0')
        sb.deleteCharAt(i);
      else
        break;
    if(sb.charAt(sb.length()-1)=='.')
      sb.deleteCharAt(sb.length()-1);
    return sb.toString();
  }

  /**
   * Removes extraDigits-1 characters, so one extra digit stays for rounding. Example ("1.2345",2)
   * gives "1.234".
   */
  public static String truncateLast(String s,int extraDigits)
  {
    StringBuffer sb = new StringBuffer(50);
    sb.append(s);
    for(int i=1;i<extraDigits;i++)
      sb.deleteCharAt(sb.length()-1);
    return sb.toString();
  }

  /**
   * c_ph2 is used by arcsin2 and arctan; c_ln2 is subtracted once per net halving in logSeries,
   * and c_ln10 is the divisor in commonLog.
   */
  private static final double c_pi = Math.PI;
  private static final double c_ph2 = c_pi/2;
  private static final double c_ln2 = 0.69314718055994530941723212145818;
  private static final double c_ln10 = 2.3025850929940456840179914546843;

}
