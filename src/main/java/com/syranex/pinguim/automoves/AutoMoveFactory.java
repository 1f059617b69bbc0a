/*
 * Builds an AutoMoveScript for a level from the XML file data/automatic/<levelName>.xml. Each
 * child element of the root becomes one AutoMove, taking its time, command and optional type
 * attributes.
 */
package com.syranex.pinguim.automoves;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.syranex.pinguim.neg.services.input.Command;

import java.io.IOException;

public class AutoMoveFactory {
	public static AutoMoveScript createScript(String levelName){
		XmlReader reader = new XmlReader();
		XmlReader.Element element = null;
		try {
			element = reader.parse(Gdx.files.internal("data/automatic/" + levelName + ".xml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		AutoMoveScript script = new AutoMoveScript();
		for(int i=0;i<element.getChildCount();i++){
			AutoMove am = new AutoMove(); 
			am.time = Float.parseFloat(element.getChild(i).getAttribute("time"));
			// A command value that matches none of the four names leaves am.command null.
			if("kick".equals(element.getChild(i).getAttribute("command"))) am.command = Command.KICK;
			if("jump".equals(element.getChild(i).getAttribute("command"))) am.command = Command.JUMP;
			if("up".equals(element.getChild(i).getAttribute("command"))) am.command = Command.UP;
			if("down".equals(element.getChild(i).getAttribute("command"))) am.command = Command.DOWN;
			// The containsKey check comes first, so elements without a type attribute keep the
			// default keep=false.
			if(element.getChild(i).getAttributes().containsKey("type") && element.getChild(i).getAttribute("type").equals("keep")) am.keep = true;
			// add re-sorts the script by time, so the order of elements in the file does not
			// matter.
			script.add(am);
		}
		
		return script;
	}
}
