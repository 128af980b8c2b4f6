/*
 * Pairs an image file path with a numeric time value so that lists of paths can be sorted by that
 * value.
 */
package velsalix.com.hrssipad.model.entity;

public class WaterImagePath implements Comparable<WaterImagePath>{
    /** 时间大小*/
    private double timeNum;

    /** 文件路径*/
    private String imagePath;

    public  WaterImagePath(double timeNum, String imagePath){
        this.timeNum = timeNum;
        this.imagePath = imagePath;
    }

    public  String getImagePath(){
        return imagePath;
    }

    public  double getTimeNum(){
        return timeNum;
    }

    public  void setImagePath(String imagePath){
        this.imagePath = imagePath;
    }

    public  void setTimeNum(double timeNum){
        this.timeNum = timeNum;
    }

    /**
     * Compares the other object to this one, which reverses natural order. Values 1.0, 3.0, 2.0
     * sort as 3.0, 2.0, 1.0, and because Double.compare ranks NaN highest, NaN entries sort first.
     */
    @Override
    public int compareTo(WaterImagePath myStu) {
        return Double.compare(myStu.getTimeNum(), this.getTimeNum());  //按数量从大到小排序
    }
}
