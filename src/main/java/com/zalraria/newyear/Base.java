/*
 * Base screen that keeps the Game, the Resolver and the GL handle, and publishes the current
 * screen size in the static sW and sH so subclasses share one value. render clears to white and
 * sets the viewport to sW by sH. resize refreshes both sizes, and limitFPS can cap the frame rate.
 */
package com.zalraria.newyear;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

public class Base implements Screen{

	/**
	 * Static, so every instance and any reader sees the size from the latest constructor or resize
	 * call.
	 */
	public static float sW;
	public static float sH;
	
	public Game game;
	public Resolver resolver;
	public GL20 gl;
	public boolean isAndroid;
	
	
	public Base(Game game, Resolver resolver){
		this.game=game;
		this.resolver=resolver;
		this.gl=Gdx.gl20;
		this.sW=Gdx.graphics.getWidth();
		this.sH=Gdx.graphics.getHeight();
		this.isAndroid = Gdx.app.getType() == Application.ApplicationType.Android;
		
	}
	
	@Override
	public void render(float delta) {
		gl.glClearColor(1f, 1f, 1f, 1f);//屏幕颜色
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		//限制绘制范围。
		gl.glViewport(0, 0,(int)sW, (int)sH);
	}

	@Override
	public void resize(int width, int height) {
		sW = width;
		sH = height;		
		System.out.println("Base resize::::::::::::::::::::::::::"+width);
	}

	@Override
	public void show() {		
	    		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}
	
	private final float targetFPS=30;
	private final long targetDelay=(long) (1000/targetFPS);
	private long start,diff;	
	
	/**
	 * Sleeps for whatever is left of targetDelay since the previous call and stamps start after
	 * the sleep. targetDelay is (long)(1000/30) = 33 ms. On the first call start is 0, so no sleep
	 * happens.
	 */
	public void limitFPS(){
		diff= System.currentTimeMillis()-start;
		if(diff<targetDelay){
			try {
				Thread.sleep(targetDelay-diff);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		start=System.currentTimeMillis();
	}

}
