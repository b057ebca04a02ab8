/*
 * Draws an arithmetic captcha bitmap in the constructor and stores the expected result as a
 * decimal string in the inherited answer field. Each captcha shows two numbers from 10 to 18, the
 * larger one first, joined by a randomly chosen operator, over a gradient between two colours
 * supplied by the inherited color().
 */
package com.Mivinex.india_new_jan_2019.captcha;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Random;

/* This class renders a captcha with the form "num1 operator num2".
 * The result is the correct answer to the captcha. */
public class MathCaptcha extends Captcha {

    // -- Options --
    public enum MathOptions {
        /**
         * PLUS_MINUS draws only addition or subtraction; PLUS_MINUS_MULTIPLY can also draw
         * multiplication.
         */
        PLUS_MINUS, PLUS_MINUS_MULTIPLY
    }

    // -- Fields --

    protected MathOptions options;

    // -- Constructor --

    public MathCaptcha(int width, int height, MathOptions options) {

        this.height = height;
        setWidth(width);

        this.options = options;

        // Height, width, options and the colour list are all set before image() runs, because
        // image() reads the size and options while the constructor is still executing.
        usedColors = new ArrayList<>();

        image = image();

    }

    /* Returns '-' for 1, '*' for 2 and '+' for any other operation id.
     * Used to show the operation ensued by the captcha. */
    public static char oper(Integer operationID) {
        char operation;
        switch (operationID) {
            case 1:
                operation = '-';
                break;
            case 2:
                operation = '*';
                break;
            default:
                operation = '+';
                break;
        }
        return operation;
    }

    @Override
    protected Bitmap image() {
        // The gradient runs from the corner to the half-size point and mirrors, so the two-colour
        // band repeats across the whole bitmap.
        LinearGradient background = new LinearGradient(0, 0, getWidth() / 2, height / 2,
                color(), color(), Shader.TileMode.MIRROR);

        Paint backgroundPaint = new Paint();
        backgroundPaint.setDither(true);
        backgroundPaint.setShader(background);

        Bitmap bitmap = Bitmap.createBitmap(getWidth(), height, Bitmap.Config.ARGB_8888);

        new Canvas(bitmap).drawRect(0, 0, getWidth(), height, backgroundPaint);
        // A black-to-black gradient gives solid black text.
        LinearGradient top = new LinearGradient(0, 0, getWidth() / 2, height / 2,
                Color.BLACK, Color.BLACK, Shader.TileMode.CLAMP);

        Paint textPaint = new Paint();
        textPaint.setDither(true);
        textPaint.setTextSize(75);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setShader(top);

        // The generator is seeded with the current time, so two captchas built in the same
        // millisecond get the same numbers and operator.
        Random random = new Random(System.currentTimeMillis());

        // First number, between 10 and 18
        int firstNumber = random.nextInt(9) + 10;

        // Second number, between 10 and 18
        int secondNumber = random.nextInt(9) + 10;

        // The operation id is 0 or 1 for PLUS_MINUS, and 0, 1 or 2 otherwise. These ids match the
        // cases of oper() and of the answer switch below.
        int operationID = random.nextInt(options == MathOptions.PLUS_MINUS_MULTIPLY ? 3 : 2);

        // Putting the larger number first keeps subtraction non-negative; for example, 12 and 17
        // are swapped to show 17 - 12, with answer 5.
        if (firstNumber < secondNumber) {
            int aux = firstNumber;
            firstNumber = secondNumber;
            secondNumber = aux;
        }

        // Process the answer
        switch (operationID) {
            case 0:
                answer = String.valueOf(firstNumber + secondNumber);
                break;
            case 1:
                answer = String.valueOf(firstNumber - secondNumber);
                break;
            case 2:
                // The largest possible answer is 18 * 18 = 324.
                answer = String.valueOf(firstNumber * secondNumber);
                break;
        }

        // Add each part (num1 + oper + num2)
        ArrayList<String> objects = new ArrayList<>();
        objects.add(String.valueOf(firstNumber));
        objects.add(String.valueOf(oper(operationID)));
        objects.add(String.valueOf(secondNumber));

        // left is the x position of each part, on a fixed baseline of 110 px. A number advances it
        // by 100 px and the operator by 60 px, so the parts start at 35, 135 and 195.
        int left = 35;
        for (int i = 0; i < objects.size(); i++) {
            try {
                x += Math.abs(random.nextInt()) % 65 + 30;
                y = Math.abs(random.nextInt()) % 50 + 50;
                new Canvas(bitmap).drawText(objects.get(i), left, 110, textPaint);
                textPaint.setTextSkewX(0);
                if (i == 1) {
                    left += 60;
                } else {
                    left += 100;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

}
