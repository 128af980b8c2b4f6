/*
 * Stand-in for the doodle library's parameters (cn.hzw.doodle, not served by any registry): the fields the
 * watermark camera sets, under the short names it uses. Only the image path (a) is read by the stand-in editor.
 */
package cn.hzw.doodle;

import java.io.Serializable;

public class DoodleParams implements Serializable {
    /** the picture to draw on */
    public String a;
    public boolean g;
    public int i;
    public int l;
    public boolean m;
}
