/*
 * Blurs a bitmap with a stack blur, in which each pixel becomes a triangle-weighted average of the
 * pixels within radius. A horizontal pass writes into separate red, green and blue arrays, then a
 * vertical pass over those arrays writes back into the pixel buffer. Both passes keep running
 * sums, so each step costs the same whatever the radius. When canReuseInBitmap is true the input
 * itself is modified, which needs a mutable bitmap. Otherwise a mutable copy is blurred and
 * returned.
 */
package com.jess.arms.util;

import android.graphics.Bitmap;

public class BlurUtils {

    /**
     * 快速模糊图片, radius 小于 1 时返回 null
     */
    public static Bitmap fastBlur(Bitmap bitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap1;
        if (canReuseInBitmap) {
            bitmap1 = bitmap;
        } else {
            bitmap1 = bitmap.copy(bitmap.getConfig(), true);
        }
        if (radius < 1) {
            return null;
        }
        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        bitmap1.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        int div = radius + radius + 1;
        int[] red = new int[pixelCount];
        int[] green = new int[pixelCount];
        int[] blue = new int[pixelCount];
        // edge caches the clamped far-end index first per column, then per row, so it is sized for
        // the longer side.
        int[] edge = new int[Math.max(width, height)];
        // halfDiv equals radius + 1, and divSum = (radius + 1)^2 is the total of the triangle
        // weights. For example, radius 2 gives div 5, weights 1,2,3,2,1 and divSum 9.
        int halfDiv = div + 1 >> 1;
        int divSum = halfDiv * halfDiv;
        // divTable replaces division: entry i holds i / divSum. 256 * divSum entries cover the
        // largest possible sum, 255 * divSum, so divSum 9 gives 2304 entries. The table grows with
        // the square of the radius.
        int tableSize = divSum * 256;
        int[] divTable = new int[tableSize];
        for (int i = 0; i < tableSize; i++) {
            divTable[i] = i / divSum;
        }
        // stack is a circular buffer holding the div samples of the current window as red, green
        // and blue.
        int[][] stack = new int[div][3];
        int radiusPlusOne = radius + 1;
        int index = 0;
        int rowStart = 0;
        // 水平方向模糊
        for (int y = 0; y < height; y++) {
            int greenSum = 0;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            int redSum = 0;
            // Seeds the window for one row. Indices left of the row repeat its first pixel, and
            // when radius exceeds the width, indices past the end repeat its last. Samples at i <=
            // 0 go into the out sums, and those at i > 0 into the in sums.
            for (int i = -radius; i <= radius; i++) {
                int pixel = pixels[index + Math.min(widthMax, Math.max(i, 0))];
                int[] entry = stack[i + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = radiusPlusOne - Math.abs(i);
                redSum += entry[0] * weight;
                greenSum += entry[1] * weight;
                blueSum += entry[2] * weight;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                red[index] = divTable[redSum];
                green[index] = divTable[greenSum];
                blue[index] = divTable[blueSum];
                // Sliding one step works in four parts. Subtracting the out sums lowers every
                // left-side weight by one. The oldest sample then leaves. The sample at x + radius
                // + 1 enters the in sums. Adding the in sums raises every right-side weight,
                // giving the next window's weighted sum.
                int newRedSum = redSum - redOutSum;
                int newGreenSum = greenSum - greenOutSum;
                int newBlueSum = blueSum - blueOutSum;
                // This is the oldest sample's slot, and it is reused for the incoming sample. For
                // example, radius 2 with stackPointer 2 gives slot (2 - 2 + 5) % 5 = 0.
                int[] entry = stack[(stackPointer - radius + div) % div];
                int newRedOutSum = redOutSum - entry[0];
                int newGreenOutSum = greenOutSum - entry[1];
                int newBlueOutSum = blueOutSum - entry[2];
                // The clamped indices depend only on x, so they are computed on the first row and
                // reused for every later row.
                if (y == 0) {
                    edge[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[rowStart + edge[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int newRedInSum = redInSum + entry[0];
                int newGreenInSum = greenInSum + entry[1];
                int newBlueInSum = blueInSum + entry[2];
                redSum = newRedSum + newRedInSum;
                greenSum = newGreenSum + newGreenInSum;
                blueSum = newBlueSum + newBlueInSum;
                stackPointer++;
                stackPointer %= div;
                // After advancing, the new centre sample moves from the in sums to the out sums,
                // because it is on the leaving side from the next step on.
                int[] next = stack[stackPointer % div];
                redOutSum = newRedOutSum + next[0];
                greenOutSum = newGreenOutSum + next[1];
                blueOutSum = newBlueOutSum + next[2];
                redInSum = newRedInSum - next[0];
                greenInSum = newGreenInSum - next[1];
                blueInSum = newBlueInSum - next[2];
                index++;
            }
            rowStart += width;
        }
        // 垂直方向模糊
        for (int x = 0; x < width; x++) {
            int i = -radius;
            int blueSum = 0;
            int redOutSum = 0;
            int greenOutSum = 0;
            int blueOutSum = 0;
            int redInSum = 0;
            int greenInSum = 0;
            int blueInSum = 0;
            // offset starts radius rows above the top, and Math.max clamps those rows to row 0.
            // offset stops advancing once i reaches heightMax, so rows past the bottom repeat the
            // last row.
            int offset = i * width;
            int redSum = 0;
            int greenSum = 0;
            for (; i <= radius; i++) {
                int position = Math.max(0, offset) + x;
                int[] entry = stack[i + radius];
                entry[0] = red[position];
                entry[1] = green[position];
                entry[2] = blue[position];
                int weight = radiusPlusOne - Math.abs(i);
                redSum += red[position] * weight;
                greenSum += green[position] * weight;
                blueSum += blue[position] * weight;
                if (i > 0) {
                    redInSum += entry[0];
                    greenInSum += entry[1];
                    blueInSum += entry[2];
                } else {
                    redOutSum += entry[0];
                    greenOutSum += entry[1];
                    blueOutSum += entry[2];
                }
                if (i < heightMax) {
                    offset += width;
                }
            }
            int stackPointer = radius;
            int target = x;
            for (int y = 0; y < height; y++) {
                // 保留原有的透明度
                pixels[target] = 0xff000000 & pixels[target] | divTable[redSum] << 16 | divTable[greenSum] << 8 | divTable[blueSum];
                int newRedSum = redSum - redOutSum;
                int newGreenSum = greenSum - greenOutSum;
                int newBlueSum = blueSum - blueOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                int newRedOutSum = redOutSum - entry[0];
                int newGreenOutSum = greenOutSum - entry[1];
                int newBlueOutSum = blueOutSum - entry[2];
                if (x == 0) {
                    // Here edge holds a row start offset, not a column index: the clamped row y +
                    // radius + 1 multiplied by width.
                    edge[y] = Math.min(y + radiusPlusOne, heightMax) * width;
                }
                int source = edge[y] + x;
                entry[0] = red[source];
                entry[1] = green[source];
                entry[2] = blue[source];
                int newRedInSum = redInSum + entry[0];
                int newGreenInSum = greenInSum + entry[1];
                int newBlueInSum = blueInSum + entry[2];
                redSum = newRedSum + newRedInSum;
                greenSum = newGreenSum + newGreenInSum;
                blueSum = newBlueSum + newBlueInSum;
                stackPointer++;
                stackPointer %= div;
                int[] next = stack[stackPointer];
                redOutSum = newRedOutSum + next[0];
                greenOutSum = newGreenOutSum + next[1];
                blueOutSum = newBlueOutSum + next[2];
                redInSum = newRedInSum - next[0];
                greenInSum = newGreenInSum - next[1];
                blueInSum = newBlueInSum - next[2];
                target += width;
            }
        }
        bitmap1.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap1;
    }

}
