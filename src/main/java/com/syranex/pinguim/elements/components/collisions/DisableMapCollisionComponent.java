/*
 * Disables an object the first time it touches a blocking tile or has its centre over a slope
 * tile; it never changes velocity. update first runs checkCollsion, which copies the bounds and
 * velocity into the shared scratch fields and probes the tiles the leading edges would reach this
 * frame, setting enabled to false on any hit. It then looks up the tile under the centre of the
 * bounds and disables the object if that tile is slopeUp or slopeDown. The edge probing follows
 * the same layout as the map collision checks, except that every edge gets at least one probe.
 */
package com.syranex.pinguim.elements.components.collisions;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.syranex.pinguim.elements.GameObject;
import com.syranex.pinguim.elements.Level;
import com.syranex.pinguim.elements.Stage;
import com.syranex.pinguim.elements.Tile;
import com.syranex.pinguim.elements.components.GameComponent;

public class DisableMapCollisionComponent implements  GameComponent{
    /**
     * Scratch box for the predicted position; each check shifts one axis and restores it before
     * returning.
     */
    final Rectangle nextPosition = new Rectangle(0, 0, 0,0);
    final Vector2 position = new Vector2(0, 0);
    final Vector2 velocity = new Vector2(0, 0);

    @Override
    public void update(Stage world, GameObject object, float delta) {
       // Runs before the slope test, so either one can disable the object; checkCollsion does
       // nothing once the object is disabled, but the slope test still runs.
       checkCollsion(object,world.level,delta);
       // The centre of the bounds, rounded to whole pixels, is the only point tested for slopes.
       int x = Math.round(object.bounds.x+object.bounds.width/2);
       int y = Math.round(object.bounds.y+object.bounds.height/2);
       Tile t = world.level.getTileAtSquare(world.level.getSquareByPixelX(x),world.level.getSquareByPixelY(y));
       if(t != null && (t.slopeUp || t.slopeDown))
           object.enabled = false;
    }


    private void checkCollsion(GameObject gameObject, Level tileMap, float gameTime) {
        if(gameObject.enabled && gameObject.collidable) {
            // Reset on each call; only a downward hit sets it again, and that same hit disables
            // the object.
            gameObject.onGround = false;
            position.x = gameObject.bounds.x;
            position.y = gameObject.bounds.y;

            velocity.x = gameObject.velocity.x;
            velocity.y = gameObject.velocity.y;

            nextPosition.x = gameObject.bounds.x;
            nextPosition.y = gameObject.bounds.y;
            nextPosition.width = gameObject.bounds.width;
            nextPosition.height = gameObject.bounds.height;

            // The || short-circuits, so when the horizontal check hits, the vertical one is
            // skipped and onGround stays false.
            if(checkHorizontalCollision(gameObject, tileMap, gameTime)
                    || checkVerticalCollision(gameObject,tileMap,gameTime)) {
                gameObject.enabled = false;
            }
        }
    }


    private boolean checkVerticalCollision(GameObject gameObject, Level tileMap, float gameTime) {
        boolean collide = false;
        //vertical
        if (velocity.y > 0) { // up
            nextPosition.y += velocity.y * gameTime;
            // Math.max keeps at least one probe: a 10-pixel object on 32-pixel tiles gives
            // round(0.3125) = 0, which is raised to 1.
            int objectWidthInTiles = Math.max(1,Math.round(nextPosition.width / tileMap.tileWidth));
            for (int i = 0; i < objectWidthInTiles; i++) {
                // Rising probes sit at tile-centre offsets from the left edge, plus the top-right
                // corner; the top-left corner itself is not probed.
                int posX1 = tileMap.getSquareByPixelX(Math.round(nextPosition.x +tileMap.tileWidth/2 + tileMap.tileWidth * i));
                int posY1 = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));
                Tile checkTile = tileMap.getTileAtSquare(posX1, posY1);
                if (checkTile != null && checkTile.blockBottom) {
                    collide = true;
                    break;
                }
            }
            //fim da linha superior
            int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + nextPosition.width));
            int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));
            Tile checkTile = tileMap.getTileAtSquare(posX, posY);
            if (checkTile != null && checkTile.blockBottom) {
                collide = true;
            }
        }
        else if (velocity.y < 0) { //down
            nextPosition.y += velocity.y * gameTime;
            int objectWidthInTiles = Math.max(1,Math.round(nextPosition.width / tileMap.tileWidth));
            //outros pontos
            for (int i = 0; i < objectWidthInTiles ; i++) {
                int pixelX = Math.round(nextPosition.x  + (tileMap.tileWidth * i));
                int pixelY = Math.round(nextPosition.y);
                int posX = tileMap.getSquareByPixelX(pixelX);
                int posY = tileMap.getSquareByPixelY(pixelY);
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
            int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + nextPosition.width));
            int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y));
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


    private boolean checkHorizontalCollision(GameObject gameObject, Level tileMap , float gameTime) {
        boolean collide = false;
        //horizontal
        if (velocity.x > 0) {// right
            nextPosition.x += velocity.x * gameTime;
            // Same floor of one probe per side as in the vertical check.
            int objectHeightInTiles = Math.max(1,Math.round(nextPosition.height / tileMap.tileHeight));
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
            //verifica a ultima linha da lateral
            int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x + nextPosition.width));
            int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));
            Tile checkTile = tileMap.getTileAtSquare(posX, posY);
            if (checkTile != null && checkTile.blockLeft) {
                collide = true;
            }
        } else if (velocity.x < 0) {// left
            nextPosition.x += velocity.x * gameTime;
            int objectHeightInTiles = Math.max(1,Math.round(nextPosition.height / tileMap.tileHeight));
            for (int i = 0; i < objectHeightInTiles; i++) {
                int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x));
                // Moving left, the side probes are offset half a tile upward; moving right, they
                // start at the bottom edge.
                int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + tileMap.tileHeight/2 + (tileMap.tileHeight * i)));
                Tile checkTile = tileMap.getTileAtSquare(posX, posY);
                if (checkTile != null && checkTile.blockRight) {
                    collide = true;
                    break;
                }
            }
            int posX = tileMap.getSquareByPixelX(Math.round(nextPosition.x));
            int posY = tileMap.getSquareByPixelY(Math.round(nextPosition.y + nextPosition.height));
            Tile checkTile = tileMap.getTileAtSquare(posX,posY);
            if(checkTile != null && checkTile.blockRight)
                collide = true;
        }

        //restaura a posição
        nextPosition.x = gameObject.bounds.x ;
        return collide;
    }
}
