package Matematika;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.FunctionGraphCanvas;

/**
 * Functions (3, n): the results, and each graph painted into an off-screen image, where the red
 * curve (with the ticked absolute values) must pass through a point worked out from the
 * coefficients and miss the point of the plain formula.
 */
public class FunctionsTest extends InHost
{
  private static final int RED = 0xff0000, GREY = 0xc8c8c8, BLACK = 0, BLUE = 0x0000ff;

  private FunctionGraphCanvas graph;
  private int[] pixels;

  /** Ticks the absolute values, fills the fields, presses Graph and paints the canvas it shows. */
  private void graph(int[] absolute,String... values) throws Exception
  {
    for(int i=0;i<absolute.length;i++)
      m.chcGroup.setSelectedIndex(absolute[i],true);
    fill(values);
    m.commandAction(m.graphCommand,m.calcForm);
    graph = m.graphCanvas;
    assertSame(graph,shown());
    final Image image = Image.createImage(graph.sw,graph.sh);
    // Painted in the host's event thread, so that the host's own paint of the canvas waits for it.
    m.display.callSerially(new Runnable(){ public void run(){ graph.paint(image.getGraphics()); } });
    shown();
    pixels = new int[graph.sw*graph.sh];
    image.getRGB(pixels,0,graph.sw,0,0,graph.sw,graph.sh);
  }

  /** The colour at the point (x, y) of the graph. */
  private int colour(double x,double y)
  {
    return pixels[(int)(graph.cy-y*graph.step)*graph.sw+graph.cx+(int)Math.round(x*graph.step)]&0xffffff;
  }

  /** Whether the red curve passes within a pixel of (x, y). */
  private boolean red(double x,double y)
  {
    for(int d=-1;d<=1;d++)
      if(colour(x,y+d/(double)graph.step)==RED)
        return true;
    return false;
  }

  private void curve(double x,double y,double plainY)
  {
    assertTrue(red(x,y));
    assertFalse(red(x,plainY));
  }

  /** Holds a phone key until the graph moves or zooms. */
  private void hold(int key) throws InterruptedException
  {
    int step = graph.step, cx = graph.cx, cy = graph.cy;
    graph.keyPressed(key);
    for(int i=0;i<250 && graph.step==step && graph.cx==cx && graph.cy==cy;i++)
      Thread.sleep(20);
    graph.keyReleased(key);
  }

  @Test
  public void commonFunctionGraphsTheTypedExpression() throws Exception
  {
    open(3,0);
    m.expressionField.setString("x*x-4");
    graph(new int[0]);
    assertEquals("y=x*x-4",graph.getTitle());
    curve(2.5,2.25,-2.25);
  }

  @Test
  public void linearFunctionResult()
  {
    open(3,1);
    assertEquals("Intersection with the x-axis [-2, 0]\nIntersection with the y-axis [0, 4]",evaluate("2","4"));
  }

  @Test
  public void linearGraphDrawsGridAxesBothCurvesAndIntercepts() throws Exception
  {
    open(3,1);
    graph(new int[]{0},"2","4");
    curve(-4.3,4.6,-4.6);
    assertEquals(GREY,colour(-4.3,-4.6));
    assertEquals(GREY,colour(1,-7.3));
    assertEquals(BLACK,colour(0,-5));
    assertEquals(BLACK,colour(5,0));
    assertEquals(BLUE,colour(-2,0.2));
    assertEquals(BLUE,colour(-0.2,4));
    graph(new int[0],"-","4");
    assertTrue(red(1,4));
  }

  @Test
  public void graphKeysZoomAndMoveAndBackReturns() throws Exception
  {
    open(3,1);
    graph(new int[0],"1","0");
    hold(Canvas.KEY_NUM1);
    assertTrue(graph.step>10);
    int step = graph.step;
    hold(Canvas.KEY_NUM7);
    assertTrue(graph.step<step);
    hold(Canvas.KEY_NUM4);
    assertTrue(graph.cx>88);
    int cx = graph.cx;
    hold(Canvas.KEY_NUM6);
    assertTrue(graph.cx<cx);
    hold(Canvas.KEY_NUM2);
    assertTrue(graph.cy>88);
    int cy = graph.cy;
    hold(Canvas.KEY_NUM8);
    assertTrue(graph.cy<cy);
    graph.commandAction(graph.backCommand,graph);
    assertSame(m.calcForm,shown());
    assertTrue(graph.finished);
  }

  @Test
  public void quadraticFunctionResult()
  {
    open(3,2);
    assertEquals("Intersections with the x-axis [3, 0]; [-1, 0]\nIntersection with the y-axis [0, -3]\n\nVertex: [1, -4]",
        evaluate("1","-2","-3"));
  }

  @Test
  public void quadraticGraphLabelsRootsAndVertex() throws Exception
  {
    open(3,2);
    graph(new int[]{0},"1","-2","-3");
    curve(1.5,3.75,-3.75);
    assertEquals(BLUE,colour(3,0.2));
    assertEquals(BLUE,colour(-1,0.2));
    assertEquals(BLUE,colour(0.8,-3.8));
  }

  @Test
  public void rationalGraph() throws Exception
  {
    open(3,3);
    graph(new int[]{6},"0","2","1","0");
    curve(-2,1,-1);
  }

  @Test
  public void powerGraph() throws Exception
  {
    open(3,4);
    graph(new int[]{0},"2","1","-4");
    curve(1,3,-3);
  }

  @Test
  public void exponentialGraph() throws Exception
  {
    open(3,5);
    graph(new int[]{5},"2","1","0","1","0");
    curve(-2,4,0.25);
  }

  @Test
  public void sinGraph() throws Exception
  {
    open(3,6);
    graph(new int[]{2},"1","0","3","0");
    curve(-1.6,3*Math.abs(Math.sin(-1.6)),3*Math.sin(-1.6));
  }

  @Test
  public void cosGraph() throws Exception
  {
    open(3,7);
    graph(new int[]{0},"1","0","1","-2");
    curve(0.5,2-Math.cos(0.5),Math.cos(0.5)-2);
  }

  @Test
  public void tanGraph() throws Exception
  {
    open(3,8);
    graph(new int[]{5});
    curve(-1,Math.tan(1),-Math.tan(1));
  }

  @Test
  public void cotanGraph() throws Exception
  {
    open(3,9);
    graph(new int[]{5});
    curve(-1,1/Math.tan(1),-1/Math.tan(1));
  }
}
