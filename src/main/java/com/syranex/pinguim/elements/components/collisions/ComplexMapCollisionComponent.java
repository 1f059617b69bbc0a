/*
 * Resolves an object's movement against the tile map by changing its velocity, never its position.
 * update runs adjustVelocity and then setOnGround, either once with the whole delta or, when
 * useIterations is set, in fixed 0.0167-second steps plus a remainder. adjustVelocity copies the
 * object's bounds and velocity into the shared nextPosition and velocity fields.
 * checkHorizontalCollision and checkVerticalCollision then each shift nextPosition along one axis,
 * probe the tiles along the leading edge, and put that axis back. A hit zeroes or reverses that
 * velocity component, and landing on a blockTop tile or standing over a slope tile sets onGround.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Level;
import com.syranex.pinguim.elements.ObjectType;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.State;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.elements.components.GameComponent;

public class ComplexMapCollisionComponent implements  GameComponent{
    ObjectType type;
    /**
     * Scratch box for the predicted position; each axis check moves one coordinate and restores it
     * before returning, so the other check starts from the current bounds.
     */
    final Rectangle nextPosition = new Rectangle(0, 0, 0,0);
    final Vector2 position = new Vector2(0, 0);
    /**
     * Working copy of the object's velocity; the checks read its sign to pick a direction, and
     * adjustVelocity writes it back to the object at the end.
     */
    final Vector2 velocity = new Vector2(0, 0);
    /**
     * Fraction of speed kept, reversed, after a wall hit; 0 stops the object on that axis.
     */
    public float horizontalRestitution = 0;
    public float verticalRestitution = 0;
    /**
     * Minimum rebound speed: a reversed speed whose magnitude is 50 or less is set to 0, so small
     * bounces die out. Example: restitution 0.5 with velocity.x 80 gives -40, which becomes 0,
     * while 200 gives -100, which is kept.
     */
    private final float THRESHOLD = 50;
    boolean useIterations = false;

    @Override
    public void update(Stage world, GameObject object, float delta) {
        type=object.objectType;
        if(useIterations){
            // Splits delta into whole 0.0167 steps and a remainder; for delta 0.05, div is
            // floor(2.994) = 2 and deltaRest is about 0.0166.
            float deltaRest = delta % 0.0167f;
            int div = MathUtils.floor(delta / 0.0167f);
            for(int i=0; i < div ; i++){
                adjustVelocity(object, world.level, 0.0167f);
                setOnGround(object, world.level, 0.0167f);
            }
            adjustVelocity(object, world.level, deltaRest);
            setOnGround(object, world.level, deltaRest);
        }
        else {
            adjustVelocity(object, world.level, delta);
            setOnGround(object, world.level, delta);
        }
    }

    private void setOnGround(GameObject object, Level level,  float gameTime){
        // Runs only while the object is airborne, not rising, not FLOATING and collidable, so it
        // can set onGround but never clears it; adjustVelocity clears it earlier in the same step.
        if(!object.onGround &&  object.velocity.y <= 0 && object.state != State.FLOATING && object.collidable) {
            // Probes a point 2 pixels inside the bottom-left corner for a slope that falls to the
            // right.
            float px = object.bounds.x+2;
            float py = object.bounds.y+2;
            int tileX = level.getSquareByPixelX(Math.round(px));
            int tileY = level.getSquareByPixelY(Math.round(py));
            Tile checkTile = level.getTileAtSquare(tileX,tileY);
            if(checkTile != null && checkTile.slopeDown) {
                int inicioTile = tileX * level.tileWidth;
                float delta = px-inicioTile;
                // Surface height of a slopeDown tile at px is the tile's top minus the distance
                // into the tile. Example with 32-pixel tiles: tileX 3, tileY 2 and px 100 give
                // delta 4 and newPy 92. The object counts as grounded if its bottom after this
                // step's fall lies below newPy+4.
                float newPy = (tileY+1) * level.tileHeight -delta;
                if (newPy + 4 > object.bounds.y + (object.velocity.y * gameTime))
                    object.onGround = true;
            }
            //verifica rampa subindo no canto inferior direito
            px = object.bounds.x +object.bounds.width-2;
            py = object.bounds.y + 2;
            tileX = level.getSquareByPixelX(Math.round(px));
            tileY = level.getSquareByPixelY(Math.round(py));
            checkTile = level.getTileAtSquare(tileX,tileY);
            if(checkTile != null && checkTile.slopeUp){
                int inicioTile = tileX * level.tileWidth;
                float delta = px-inicioTile;
                // A slopeUp tile rises to the right, so its surface is the tile's bottom plus the
                // distance into the tile.
                float newPy = tileY * level.tileHeight +delta;
                if(newPy+4 > object.bounds.y+(object.velocity.y * gameTime))
                    object.onGround = true;
            }
        }
    }


    private void adjustVelocity(GameObject gameObject, Level tileMap, float gameTime) {
        // Skipped for disabled or non-collidable objects, leaving their velocity and onGround
        // untouched.
        if(gameObject.enabled && gameObject.collidable) {
            // Cleared here so only this step's vertical check or setOnGround can set it again.
            gameObject.onGround = false;
            position.x = gameObject.bounds.x;
            position.y = gameObject.bounds.y;

            velocity.x = gameObject.velocity.x;
            velocity.y = gameObject.velocity.y;

            nextPosition.x = gameObject.bounds.x;
            nextPosition.y = gameObject.bounds.y;
            nextPosition.width = gameObject.bounds.width;
            nextPosition.height = gameObject.bounds.height;

            // Horizontal is resolved first; zeroing velocity.x here does not shift the vertical
            // probes, which start from the restored nextPosition.x.
            if (checkHorizontalCollision(gameObject, tileMap, gameTime)) {
                if (horizontalRestitution != 0) {
                    float velx = horizontalRestitution * velocity.x * -1;
                    if(Math.abs(velx) > THRESHOLD)
                        velocity.x = velx;
                    else
                        velocity.x = 0;
                }
                else
                    velocity.x = 0;
            }

            if (checkVerticalCollision(gameObject, tileMap, gameTime)) {
                if (verticalRestitution != 0) {
                    float vely = verticalRestitution * velocity.y * -1;
                    if(Math.abs(vely) > THRESHOLD)
                        velocity.y = vely;
                    else
                        velocity.y = 0;
                }
                else
                    velocity.y = 0;
            }

            // Only velocity is written back; this component never moves the bounds.
            gameObject.velocity.x = velocity.x;
            gameObject.velocity.y = velocity.y;
        }
    }


    /**
     * Reports whether moving by velocity.y * gameTime would put the leading edge in a blocking
     * tile; a velocity.y of 0 probes nothing and returns false.
     */
    private boolean checkVerticalCollision(GameObject gameObject, Level tileMap, float gameTime) {
        boolean collide = false;
        //vertical
        if (velocity.y > 0) { // up
            nextPosition.y += velocity.y * gameTime;
            // Interior probes along the top edge number round(width / tileWidth), so a 48-pixel
            // object on 32-pixel tiles gets 2, at x+16 and x+48, between the two corner probes.
            int objectWidthInTiles = Math.round(nextPosition.width / tileMap.tileWidth);
            int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x));
            int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));
            Tile checkTileA = tileMap.getTileAtSquare(posX, posY);
            // While rising, only tiles whose bottom blocks count.
            if (checkTileA != null && checkTileA.blockBottom) {
                collide = true;
            }
            for (int i = 0; i < objectWidthInTiles; i++) {
                int posX1 = tileMap.getSquareByPixelX(Math.round(nextPosition.x +tileMap.tileWidth/2  + tileMap.tileWidth * i));
                int posY1 = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));
                Tile checkTile = tileMap.getTileAtSquare(posX1, posY1);
                if (checkTile != null && checkTile.blockBottom) {
                    collide = true;
                    break;
                }
            }
            //fim da linha superior
            posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + nextPosition.width));
            posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));
            Tile checkTile = tileMap.getTileAtSquare(posX, posY);
            if (checkTile != null && checkTile.blockBottom) {
                collide = true;
            }
        }
        else if (velocity.y < 0) { //down
            nextPosition.y += velocity.y * gameTime;
            int objectWidthInTiles = Math.round(nextPosition.width / tileMap.tileWidth);
            int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x));
            int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y));
            Tile checkTileA = tileMap.getTileAtSquare(posX, posY);
            //primeiro ponto da hitbox do objeto
            if (checkTileA != null && checkTileA.blockTop) {
                // Counts only if the current bottom plus 1 pixel is at or above the tile's top, so
                // an object already inside the tile falls through it. Example with 32-pixel tiles
                // and posY 2: the top is 96, so bounds.y 96 collides and bounds.y 90 does not.
                if(gameObject.bounds.y+1>=(posY+1)*tileMap.tileHeight) {
                    collide = true;
                    gameObject.onGround = true;
                }
            }
            //outros pontos
            for (int i = 0; i < objectWidthInTiles ; i++) {
                // These probes start at the left corner and step one tile width, so the first
                // repeats the corner probe above.
                int pixelX = Math.round(nextPosition.x  + (tileMap.tileWidth * i));
                int pixelY = Math.round(nextPosition.y);
                posX = tileMap.getSquareByPixelX(pixelX);
                posY = tileMap.getSquareByPixelY(pixelY);
                Tile checkTile = tileMap.getTileAtSquare(posX, posY);
                if (checkTile != null && checkTile.blockTop) {
                    //verifica se a posição antiga realmente colidiu com o tile
                    if(gameObject.bounds.y+1>=(posY+1)*tileMap.tileHeight) {
                        collide = true;
                        gameObject.onGround = true;
                        break;
                    }
                }
            }
            posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + nextPosition.width));
            posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y));
            Tile checkTile = tileMap.getTileAtSquare(posX,posY);
            if(checkTile != null && checkTile.blockTop)
                //verifica se a posição antiga realmente colidiu com o tile
                if(gameObject.bounds.y+1>=(posY+1)*tileMap.tileHeight) {
                    collide = true;
                    gameObject.onGround = true;
                }
        }

        //restaura a posição
        nextPosition.y = gameObject.bounds.y;
        return collide;
    }


    /**
     * Same scheme on the x axis: the leading side is the right edge when moving right and the left
     * edge when moving left, probed at the bottom, along the side and at the top.
     */
    private boolean checkHorizontalCollision(GameObject gameObject, Level tileMap , float gameTime) {
        boolean collide = false;
        //horizontal
        if (velocity.x > 0) {// right
            nextPosition.x += velocity.x * gameTime;
            int objectHeightInTiles = Math.round(nextPosition.height / tileMap.tileHeight);
            int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + nextPosition.width));
            int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y));
            Tile checkTileA = tileMap.getTileAtSquare(posX, posY);
            // Moving right, only tiles that block from the left count.
            if (checkTileA != null && checkTileA.blockLeft) {
                collide = true;
            }
            for (int i = 0; i < objectHeightInTiles; i++) {
                int pixelX = Math.round(nextPosition.x + nextPosition.width);
                int pixelY = Math.round(nextPosition.y + (tileMap.tileHeight * i));
                int posX1 = tileMap.getSquareByPixelX(pixelX);
                int posY1 = tileMap.getSquareByPixelY(pixelY);
                Tile checkTile = tileMap.getTileAtSquare(posX1, posY1);
                if (checkTile != null && checkTile.blockLeft) {
                    collide = true;
                    break;
                }
            }
            //verifica a ultima linha da lateral final
            posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + nextPosition.width));
            posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));
            Tile checkTile = tileMap.getTileAtSquare(posX, posY);
            if (checkTile != null && checkTile.blockLeft) {
                collide = true;
            }
        } else if (velocity.x < 0) {// left
            nextPosition.x += velocity.x * gameTime;
            int objectHeightInTiles = Math.round(nextPosition.height / tileMap.tileHeight);
            int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x));
            int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y));
            Tile checkTileA = tileMap.getTileAtSquare(posX, posY);
            if (checkTileA != null && checkTileA.blockRight) {
                collide = true;
            }
            for (int i = 0; i < objectHeightInTiles; i++) {
                posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x));
                // Moving left, the side probes sit half a tile above each multiple of tileHeight,
                // while moving right they sit at each multiple; both directions also probe the
                // bottom and top corners.
                posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + tileMap.tileHeight/2 + (tileMap.tileHeight * i)));
                Tile checkTile = tileMap.getTileAtSquare(posX, posY);
                if (checkTile != null && checkTile.blockRight) {
                    collide = true;
                    break;
                }
            }
            posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x));
            posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));
            Tile checkTile = tileMap.getTileAtSquare(posX,posY);
            if(checkTile != null && checkTile.blockRight)
                collide = true;
        }

        //restaura a posição
        nextPosition.x = gameObject.bounds.x ;
        return collide;
    }
}
