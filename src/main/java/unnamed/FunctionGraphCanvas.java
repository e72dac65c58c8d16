package unnamed;

import Matematika.Matematika_2;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

// canvas drawing the graph of the selected function
public final class FunctionGraphCanvas extends Canvas implements CommandListener, Runnable
{
    public Matematika_2 model;
    public Display display;
    public double a; // coefficients entered by the user
    public double b;
    public double c;
    public double d;
    public double e;
    public Command backCommand;
    public int step; // grid spacing in pixels
    public boolean finished;
    public int s; // loop variable
    public int sw; // screen width
    public int sh; // screen height
    public int cx; // screen x of the origin
    public int cy; // screen y of the origin
    public int code; // function type code
    public int kc = 0; // key code
    public double x1; // screen x of the origin as double
    public double y1; // screen y of the origin as double
    public double x2; // function argument, or label screen x
    public double y2; // label screen y
    public double px; // current screen column
    public int xi; // screen x
    public int yi; // screen y of the graph
    public int yi1; // previous screen y of the graph
    public int yi2; // screen y of the plain formula
    public int yi2Prev; // previous screen y of the plain formula
    public double cs; // scale
    public int anchor;
    public int tick; // grows while a key is held

    public FunctionGraphCanvas(int _code, Matematika_2 m, Display d)
    {
        // An empty field, or one that holds no number ("-"), leaves its coefficient at 0.
        try { a = Double.parseDouble(m.firstInput.getString()); } catch (NumberFormatException nfe) { }
        try { b = Double.parseDouble(m.secondInput.getString()); } catch (NumberFormatException nfe) { }
        try { c = Double.parseDouble(m.thirdInput.getString()); } catch (NumberFormatException nfe) { }
        try { this.d = Double.parseDouble(m.fourthInput.getString()); } catch (NumberFormatException nfe) { }
        try { e = Double.parseDouble(m.fifthInput.getString()); } catch (NumberFormatException nfe) { }

        code = _code;
        model = m;
        display = d;

        // The size is read once, here, and paint uses these values.
        sw = getWidth();
        sh = getHeight();
        cx = sw / 2;
        cy = sh / 2;
        step = 10;

        backCommand = new Command(model.getString(0), Command.BACK, 1);
        addCommand(backCommand);
        setCommandListener(this);
    }



    // draws the grid, the axes, the graph and its labels
    public final void paint(Graphics g)
    {
        // draw background
        g.setColor(0xffffff);
        g.fillRect(0, 0, sw, sh);

        // draw grid
        g.setColor(0xc8c8c8);
        // The grid starts at the origin and steps both ways, so grid lines stay aligned with the
        // axes as the origin moves.
        for (s = cx; s >= 0; s -= step)
            g.drawLine(s, 0, s, sh);
        for (s = cx; s <= sw; s += step)
            g.drawLine(s, 0, s, sh);
        for (s = cy; s >= 0; s -= step)
            g.drawLine(0, s, sw, s);
        for (s = cy; s <= sh; s += step)
            g.drawLine(0, s, sw, s);

        // draw axes
        g.setColor(0x000000);
        g.drawLine(0, cy, sw, cy);
        g.drawLine(cx, 0, cx, sh);


        // draw functions
        cs = step;
        x1 = cx;
        y1 = cy;
        for (s = 0; s <= sw; s++)
        {
            px = s;
            // Maps the screen column to the graph x. With width 240, origin at 120 and step 10,
            // column 150 gives x = 3.
            x2 = (px - x1) / cs;

            xi = (int) px;
            double value = 0;
            double plainValue = 0;

            // linear
            if (code == 16)
            {
                double z1 = x2;
                // Absolute flags are applied from the innermost term outward. The highest index
                // wraps x, and index 0 always wraps the whole result.
                if (model.isSelected(2)) z1 = Math.abs(z1);
                z1 = (z1 * a);
                if (model.isSelected(1)) z1 = Math.abs(z1);
                z1 = z1 + b;
                if (model.isSelected(0)) z1 = Math.abs(z1);
                value = z1;
                plainValue = a * x2 + b;
            }

            // quadratic
            if (code == 17)
            {
                double z1 = (a * (x2 * x2));
                if (model.isSelected(1)) z1 = Math.abs(z1);
                double z2 = x2;
                if (model.isSelected(3)) z2 = Math.abs(z2);
                z2 = (z2 * b);
                if (model.isSelected(2)) z2 = Math.abs(z2);
                z2 = z1 + z2 + c;
                if (model.isSelected(0)) z2 = Math.abs(z2);
                value = z2;
                plainValue = ((a * (x2 * x2)) + (b * x2) + c);
            }

            // fractional
            if (code == 18)
            {
                double z1 = x2;
                if (model.isSelected(3)) z1 = Math.abs(z1);
                z1 = z1 * a;
                if (model.isSelected(2)) z1 = Math.abs(z1);
                z1 = z1 + b;
                if (model.isSelected(1)) z1 = Math.abs(z1);
                double z2 = x2;
                if (model.isSelected(6)) z2 = Math.abs(z2);
                z2 = z2 * c;
                if (model.isSelected(5)) z2 = Math.abs(z2);
                z2 += d;
                if (model.isSelected(4)) z2 = Math.abs(z2);
                // A zero denominator gives an infinite or NaN double rather than an exception.
                z1 = z1 / z2;
                if (model.isSelected(0)) z1 = Math.abs(z1);
                value = z1;
                plainValue = (a * x2 + b) / (c * x2 + d);
            }

            // power
            if (code == 32)
            {
                double z1 = x2;
                if (model.isSelected(3)) z1 = Math.abs(z1);
                z1 = Matematika_2.power2(z1, a);
                if (model.isSelected(2)) z1 = Math.abs(z1);
                z1 = z1 * b;
                if (model.isSelected(1)) z1 = Math.abs(z1);
                z1 = z1 + c;
                if (model.isSelected(0)) z1 = Math.abs(z1);
                value = z1;
                plainValue = (b * Matematika_2.power2(x2, a)) + c;
            }

            // exponential
            if (code == 19)
            {
                double z1 = x2;
                if (model.isSelected(5)) z1 = Math.abs(z1);
                z1 = z1 * d;
                if (model.isSelected(4)) z1 = Math.abs(z1);
                z1 = z1 + e;
                if (model.isSelected(3)) z1 = Math.abs(z1);
                z1 = Matematika_2.power2(a, z1);
                if (model.isSelected(2)) z1 = Math.abs(z1);
                z1 = z1 * b;
                if (model.isSelected(1)) z1 = Math.abs(z1);
                z1 = z1 + c;
                if (model.isSelected(0)) z1 = Math.abs(z1);
                value = z1;
                plainValue = b * Matematika_2.power2(a, d * x2 + e) + c;
            }

            // sine
            if (code == 24)
            {
                double z1 = x2;
                if (model.isSelected(5)) z1 = Math.abs(z1);
                z1 = z1 * a;
                if (model.isSelected(4)) z1 = Math.abs(z1);
                z1 = z1 + b;
                if (model.isSelected(3)) z1 = Math.abs(z1);
                z1 = Math.sin(z1);
                if (model.isSelected(2)) z1 = Math.abs(z1);
                z1 = z1 * c;
                if (model.isSelected(1)) z1 = Math.abs(z1);
                z1 = z1 + d;
                if (model.isSelected(0)) z1 = Math.abs(z1);
                value = z1;
                plainValue = (c * Math.sin(a * x2 + b) + d);
            }

            // cosine
            if (code == 25)
            {
                double z1 = x2;
                if (model.isSelected(5)) z1 = Math.abs(z1);
                z1 = z1 * a;
                if (model.isSelected(4)) z1 = Math.abs(z1);
                z1 = z1 + b;
                if (model.isSelected(3)) z1 = Math.abs(z1);
                z1 = Math.cos(z1);
                if (model.isSelected(2)) z1 = Math.abs(z1);
                z1 = z1 * c;
                if (model.isSelected(1)) z1 = Math.abs(z1);
                z1 = z1 + d;
                if (model.isSelected(0)) z1 = Math.abs(z1);
                value = z1;
                plainValue = (c * Math.cos(a * x2 + b) + d);
            }

            // tangent
            if (code == 28)
            {
                double z1 = x2;
                if (model.isSelected(5)) z1 = Math.abs(z1);
                z1 = z1 * a;
                if (model.isSelected(4)) z1 = Math.abs(z1);
                z1 = z1 + b;
                if (model.isSelected(3)) z1 = Math.abs(z1);
                // The result grows without bound as cos nears zero. Those columns fall outside the
                // 100 pixel jump limit and are not joined.
                z1 = Math.sin(z1) / Math.cos(z1);
                if (model.isSelected(2)) z1 = Math.abs(z1);
                z1 = z1 * c;
                if (model.isSelected(1)) z1 = Math.abs(z1);
                z1 = z1 + d;
                if (model.isSelected(0)) z1 = Math.abs(z1);
                value = z1;
                plainValue = (c * (Math.sin(a * x2 + b) / Math.cos(a * x2 + b)) + d);
            }

            // cotangent
            if (code == 29)
            {
                double z1 = x2;
                if (model.isSelected(5)) z1 = Math.abs(z1);
                z1 = z1 * a;
                if (model.isSelected(4)) z1 = Math.abs(z1);
                z1 = z1 + b;
                if (model.isSelected(3)) z1 = Math.abs(z1);
                z1 = Math.cos(z1) / Math.sin(z1);
                if (model.isSelected(2)) z1 = Math.abs(z1);
                z1 = z1 * c;
                if (model.isSelected(1)) z1 = Math.abs(z1);
                z1 = z1 + d;
                if (model.isSelected(0)) z1 = Math.abs(z1);
                value = z1;
                plainValue = (c * (Math.cos(a * x2 + b) / Math.sin(a * x2 + b)) + d);
            }

            // expression typed by the user
            if (code == 37)
            {
                // A new evaluator is built for every column, so the expression text is read again
                // each time.
                ExpressionParser f = new ExpressionParser(model.expressionField.getString(), x2, model);
                value = f.result;
                plainValue = value;
            }

            // save previous values
            yi1 = yi;
            // Screen y grows downward, so the value is subtracted from the origin. With cy = 160
            // and cs = 10, a value of 2 lands on row 140. Infinity becomes the largest int and NaN
            // becomes 0, so such a column is dropped by the jump test unless its neighbour is also
            // extreme.
            yi = (int) (y1 - value * cs);
            yi2Prev = yi2;
            // The grey curve uses the formula without any absolute flags, so both curves can be
            // compared.
            yi2 = (int) (y1 - plainValue * cs);

            // skip big jumps, e.g. at asymptotes
            if (Math.abs(yi1 - yi) < 100)
            {
                // plain formula in grey, graph with the selected absolute values in red
                g.setColor(0xc8c8c8);
                // The first column has no previous point. yi and yi2 still hold values from the
                // last column of the previous paint, or from drawLabel, so nothing is joined to
                // them.
                if (s > 0) g.drawLine(xi, yi2, xi, yi2Prev);
                g.setColor(0xff0000);
                // The jump test looks only at the red curve, but it also hides the grey segment of
                // that column.
                if (s > 0) g.drawLine(xi, yi, xi, yi1);
            }
        }


        // mark intercepts and vertex; they are worked out from the fields again, so a field that
        // holds no number leaves them out
        try
        {
        if (code == 16) // linear
        {
            // Labels are drawn after the curve loop because drawLabel overwrites xi and yi.
            drawLabel(model.roundDecimal("" + model.linearRoot(), 2), model.linearRoot(), 0, 1, g);
            drawLabel(model.roundDecimal("" + model.secondValue(), 2), 0, model.secondValue(), 2, g);
        }
        if (code == 17) // quadratic
        {
            // A zero discriminant gives one touching root; a positive one gives two crossings.
            if (model.discriminant() == 0) drawLabel(model.roundDecimal("" + model.vertexX(), 2), model.vertexX(), 0, 1, g);
            if (model.discriminant() > 0)
            {
                drawLabel(model.roundDecimal("" + model.quadraticRoot1(), 2), model.quadraticRoot1(), 0, 1, g);
                drawLabel(model.roundDecimal("" + model.quadraticRoot2(), 2), model.quadraticRoot2(), 0, 1, g);
            }
            drawLabel(model.roundDecimal("" + model.thirdValue(), 2), 0, model.thirdValue(), 2, g);
            if (model.vertexX() != 0 && model.vertexY() != 0)
                drawLabel("[" + model.roundDecimal("" + model.vertexX(), 2) + "; " + model.roundDecimal("" + model.vertexY(), 2) + "]", model.vertexX(), model.vertexY(), 0, g);
        }
        }
        catch (NumberFormatException nfe)
        {
        }
    }

    // draws a text with a marker at the given graph coordinates
    private void drawLabel(String s, double x, double y, int k, Graphics g)
    {
        g.setColor(0x0000ff);
        cs = step;
        x1 = cx;
        y1 = cy;
        // This is the inverse of the column mapping in paint. With x = 3, step 10 and origin 120,
        // the label goes to column 150.
        x2 = ((x * cs) + x1);
        y2 = (y1 - (y * cs));
        xi = (int) x2;
        yi = (int) y2;
        // k = 0 marks a point with a cross, k = 1 marks the x axis with a vertical tick, and k = 2
        // marks the y axis with a horizontal tick.
        if (k == 0) anchor = Graphics.TOP | Graphics.HCENTER;
        if (k == 1) anchor = Graphics.TOP | Graphics.HCENTER;
        if (k == 2) anchor = Graphics.TOP | Graphics.LEFT;
        g.drawString(s, xi, yi, anchor);
        if (k == 0)
        {
            g.drawLine(xi - 2, yi - 2, xi + 2, yi + 2);
            g.drawLine(xi - 2, yi + 2, xi + 2, yi - 2);
        }
        if (k == 1)
        {
            g.drawLine(xi, yi - 2, xi, yi + 2);
        }
        if (k == 2)
        {
            g.drawLine(xi - 2, yi, xi + 2, yi);
        }
    }

    // back command: stop the loop and return to the input screen
    public final void commandAction(Command c, Displayable d)
    {
        if (c == backCommand)
        {
            // The flag ends the loop in run, so that thread exits.
            finished = true;
            display.setCurrent(model.calcForm);
        }
    }

    // while a key is held, zoom or move the graph, faster the longer it is held
    public final void run()
    {
        while (!finished)
        {
            if (kc == KEY_NUM1)
            {
                // Each 200 ms pass adds one more than the last. Holding the key for three passes
                // adds 1, 2 and 3 pixels.
                step = step + 1 + tick;
                repaint();
            }

            if (kc == KEY_NUM7)
            {
                // The floor of 1 keeps the column mapping in paint finite and stops the grid loops
                // from stepping by zero forever. step is written once, so paint never reads it
                // below 1.
                step = Math.max(step - 1 - tick, 1);
                repaint();
            }

            if (kc == KEY_NUM6)
            {
                // Moving the origin left shifts the whole graph left.
                cx = cx - 5 - tick;
                repaint();
            }

            if (kc == KEY_NUM4)
            {
                cx = cx + 5 + tick;
                repaint();
            }

            if (kc == KEY_NUM2)
            {
                cy = cy + 5 + tick;
                repaint();
            }

            if (kc == KEY_NUM8)
            {
                cy = cy - 5 - tick;
                repaint();
            }

            // tick keeps growing even with no key held; keyPressed resets it.
            tick++;

            try
            {
                Thread.sleep(200);
            }
            catch (InterruptedException ie)
            {
            }
        }
    }

    // remember the held key and reset the acceleration
    public final void keyPressed(int keyCode)
    {
        // run reads kc from its own thread, polling every 200 ms.
        kc = keyCode;
        tick = 0;
    }

    // no key held any more
    public final void keyReleased(int keyCode)
    {
        kc = 0;
    }
}
