package obnolin.layout.shapes;

import java.awt.Graphics2D;
import java.awt.image.ImageObserver;

/**
 * A superclass of different types of arrows
 * 
 */
public abstract class Arrows extends Line {

    // Redeclare the superclass methods as abstract
    @Override
    abstract public void draw(Graphics2D g, ImageObserver view);

    /**
     * Redeclaring these as abstract forces each arrow type to supply its own, with return types
     * narrowed to Arrows.
     */
    @Override
    abstract public Arrows createNew();

    @Override
    abstract public Arrows createCopy();    
}
