/*
 * Static helpers that pick a Theme font from a numeric size and compute the direction of the
 * vector from one point to another, in degrees or radians, always from 0 up to but not including a
 * full turn.
 */
package obnolin.layout.geometry;

import obnolin.layout.main.Theme;

import java.awt.Font;
import java.awt.geom.Point2D;

public class GeometryUtil{

    public GeometryUtil(){}
    
    /**
     * Thresholds are checked largest first, so 120 returns largeFont and anything under 50,
     * including negative sizes, returns smallFont.
     */
    public static Font fontForSize(double size){
        if (size >= 200) return Theme.extraLargeFont;
        if(size >= 100) return Theme.largeFont;
        if(size >= 50) return Theme.mediumFont;
        return Theme.smallFont;
    }

    /**
     * Branches on the signs of dx and dy and shifts the atan result so the angle is never
     * negative; coincident points give 0. Example: from (0,0) to (-1,-1), atan(1) is π/4, plus π
     * because dx < 0, gives 5π/4, returned as 225.
     */
    public static double angleDegrees(Point2D sp, Point2D ep){
        double dx = ep.getX() - sp.getX();
        double dy  = ep.getY() - sp.getY();
        
        double angle = 0.0f;
        
        if(dx == 0.0f){
            if(dy == 0.0f){
                angle = 0.0f;
            }else if (dy > 0.0f){ 
                angle = Math.PI / 2.0f;
            }else{
                angle = (Math.PI * 3.0f) / 2.0f;
            }
        } 
        else if(dy == 0.0f){
            if(dx > 0.0f){ 
                angle = 0.0f; 
            }else 
                angle = Math.PI;
        }
        else{
            if(dx < 0.0f){
                angle = Math.atan(dy/dx) + Math.PI;
            }else if(dy < 0.0f){
                angle = Math.atan(dy/dx) + (2 * Math.PI);
                }else angle = Math.atan(dy/dx);
        }
        return (angle * 180.0f) / Math.PI;
    }
    
    /**
     * Same branch logic as angleDegrees on raw coordinates, returning radians without the final
     * conversion.
     */
    public static double angleRadians(double x1, double y1, double x2, double y2){
        double dx = x2 - x1;
        double dy  = y2 - y1;
        
        double angle = 0.0f;
        
        if(dx == 0.0f){
            if(dy == 0.0f){
                angle = 0.0f;
            }else if (dy > 0.0f){
                angle = Math.PI / 2.0f;
            }else{
                angle = (Math.PI * 3.0f) / 2.0f;
            }
        } 
        else if(dy == 0.0f){
            if(dx > 0.0f){ 
                angle = 0.0f; 
            }else 
                angle = Math.PI;
        }
        else{
            if(dx < 0.0f){
                angle = Math.atan(dy/dx) + Math.PI;
            }else if(dy < 0.0f){
                angle = Math.atan(dy/dx) + (2 * Math.PI);
                }else angle = Math.atan(dy/dx);
        }
        return angle;
    }
}
