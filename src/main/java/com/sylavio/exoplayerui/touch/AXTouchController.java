/*
 * Turns swipe gestures on the player view into seek, volume and brightness changes. onBeforeMove
 * records the direction and the starting value (playback position, volume or brightness) and
 * pauses playback for a horizontal seek. onMove converts each swipe distance into a new value
 * relative to that start and passes it to the player as a preview. onAfterMove hides the preview,
 * applies the final seek and resumes playback if this gesture paused it. A single tap toggles the
 * controller.
 */
package com.sylavio.exoplayerui.touch;

import android.support.annotation.NonNull;
import android.view.MotionEvent;

import com.sylavio.exoplayerui.BasePlayer;
import com.sylavio.exoplayerui.Direction;

public class AXTouchController extends TouchHelper {

    /**
     * Caps the time one full-width swipe can cover on long videos. Videos no longer than this
     * scale by their own duration instead.
     */
    public static int MAX_SWIPE_TIME = 1000 * 80; //max 80 seconds for smart swiping
    public static int MAX_RIGHT_VALUE = 15; //max 15 for volume
    public static int MAX_LEFT_VALUE = 15; //max 15 for brightness

    /** you can config the max seconds with changing the value of MAX_SWIPE_TIME **/

    long currentPosition = 0L;
    boolean pausedForSeek = false;
    Direction dir;
    /**
     * Last computed seek target in ms. The value -1 means no target has been computed yet.
     */
    long finalTime = -1;

    /**
     * Installs itself as the touch listener of the player's view, replacing any listener set there
     * before.
     */
    public AXTouchController(@NonNull final BasePlayer player) {
        super(player,false);
        player.getView().setOnTouchListener(this);
    }

    public AXTouchController(@NonNull final BasePlayer player,boolean inverted) {
        super(player,inverted);
        player.getView().setOnTouchListener(this);
    }

    @Override
    public void onMove(@NonNull Direction direction, float value) {

        if (direction == Direction.TOUCH_LEFT || direction == Direction.TOUCH_RIGHT) {
            //NewTime when touch right or touch left
           if (player.isReady()){
               // Short videos map a quarter of the view width to the whole duration, while longer
               // ones map the full width to MAX_SWIPE_TIME. For a 60,000 ms video on a 1080 px
               // view, 27 px moves 6,000 ms. For a 10-minute video, 108 px moves 80,000 * 108 /
               // 1080 = 8,000 ms.
               if (player.getDuration() <= MAX_SWIPE_TIME)
                   value = (player.getDuration() * value) / (player.getView().getMeasuredWidth() / 4);
               else
                   value = (MAX_SWIPE_TIME * value) / ((player.getView().getMeasuredWidth()));

               if (direction == Direction.TOUCH_LEFT){
                   value *= -1;
               }

               finalTime = (int) (currentPosition + value);

               // Only the target is clamped to 0..duration. The raw offset is still passed as the
               // third argument.
               if (finalTime <0)
                   finalTime = 0;
               else if (finalTime > player.getDuration())
                   finalTime = player.getDuration();
               player.onPreviewNewPosition(direction, finalTime, (int) value);

               }
           }
        else{
            int newValue = 0;
            if (direction == Direction.TOUCH_DOWN_RIGHT || direction == Direction.TOUCH_UP_RIGHT) {
                // Half the view height spans the full 0..15 range. On a 1920 px view, 96 px
                // changes the level by 1.5, which is added to the starting level, truncated and
                // clamped.
                value = (MAX_RIGHT_VALUE * Math.abs(value)) / ((player.getView().getMeasuredHeight() / 2));
                if (direction == Direction.TOUCH_DOWN_RIGHT)
                    value *= -1;
                newValue = (int) (currentPosition + value);
                if (newValue < 0)
                    newValue = 0;
                else if (newValue > MAX_RIGHT_VALUE)
                    newValue = MAX_RIGHT_VALUE;
                player.onPreviewNewPosition(direction, newValue, (int) value);

            }
            else if (direction == Direction.TOUCH_DOWN_LEFT || direction == Direction.TOUCH_UP_LEFT) {
                // Same scaling as volume, applied to brightness.
                value = (MAX_LEFT_VALUE * Math.abs(value)) / ((player.getView().getMeasuredHeight() / 2));
                if (direction == Direction.TOUCH_DOWN_LEFT)
                    value *= -1;
                newValue = (int) (currentPosition + value);
                if (newValue < 0)
                    newValue = 0;
                else if (newValue > MAX_LEFT_VALUE)
                    newValue = MAX_LEFT_VALUE;
                player.onPreviewNewPosition(direction, newValue, (int) value);

            }
        }
    }

    public static long Min_Plus_Value;
    public static long Max_Plus_Value;

    @Override
    public void onDoubleTap(@NonNull MotionEvent e) { }

    @Override
    public void onClick() {
        player.toggleControllerVisible();
    }

    @Override
    public void onAfterMove() {
        // Clearing the start value ends the gesture. The seek is applied only here, so onMove only
        // previews positions.
        currentPosition = 0;
        player.onPreviewVisibleChanged(dir,false,getMax(dir));
        if (player.isReady() && (dir == Direction.TOUCH_LEFT || dir == Direction.TOUCH_RIGHT)) {
            if (finalTime >= 0)
                player.setCurrentPosition(finalTime,true);
            // Playback resumes only if this gesture paused it, not if the user had paused before
            // swiping.
            if (!player.isPlaying() && pausedForSeek) {
                player.play(false);
                pausedForSeek = false;
            }
        }
    }

    @Override
    public void onBeforeMove(@NonNull Direction dir) {
        this.dir = dir;
        player.onPreviewVisibleChanged(dir,true,getMax(dir));
        if (player.isReady()) {
            //get the first value, && save it as a CurrentPosition
            if (dir == Direction.TOUCH_LEFT || dir == Direction.TOUCH_RIGHT){
                if (player.isReady()) {
                    currentPosition = player.getCurrentPosition();
                    if (player.isPlaying()) {
                        pausedForSeek = true;
                        // Paused while seeking. The pausedForSeek flag records that this gesture did the
                        // pausing.
                        player.pause(false);
                    }

                    // Static bounds of the allowed offset from the start position. At 30,000 ms
                    // into a 90,000 ms video they are -30,000 and 60,000.
                    Min_Plus_Value = 0 - currentPosition;
                    Max_Plus_Value = player.getDuration() - currentPosition;
                }
            }
            else if (dir == Direction.TOUCH_DOWN_RIGHT || dir == Direction.TOUCH_UP_RIGHT){
                currentPosition = player.getVolume(MAX_RIGHT_VALUE);
            }
            else if (dir == Direction.TOUCH_DOWN_LEFT || dir == Direction.TOUCH_UP_LEFT){
                currentPosition = player.getBrightness(MAX_LEFT_VALUE);
            }
        }
    }
    /**
     * Preview maximum for each gesture type. Any other direction gets 100.
     */
    int getMax(Direction dir){
        if (dir == Direction.TOUCH_LEFT || dir == Direction.TOUCH_RIGHT)
            return MAX_SWIPE_TIME;
        else if (dir == Direction.TOUCH_DOWN_RIGHT || dir == Direction.TOUCH_UP_RIGHT)
            return MAX_RIGHT_VALUE;
        else if (dir == Direction.TOUCH_DOWN_LEFT || dir == Direction.TOUCH_UP_LEFT)
            return MAX_LEFT_VALUE;
        return 100;
    }

}
