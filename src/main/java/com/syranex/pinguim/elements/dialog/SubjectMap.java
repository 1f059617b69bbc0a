/*
 * Loads the speakers from subjects.xml once, when the class is first used, into a shared map keyed
 * by name that Dialog consults.
 */
package com.syranex.pinguim.elements.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.XmlReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SubjectMap {
	
	public static final Map<String, Subject> subjectMap = new HashMap<String, Subject>();
	static {
		//read and add subjects
		XmlReader reader = new XmlReader();
		XmlReader.Element element = null;

		try {
			element = reader.parse(Gdx.files.internal("data/dialogs/subjects.xml"));
		} catch (IOException e) {
			e.printStackTrace();	
		}
		
		for (int i = 0; i < element.getChildCount(); i++) {
			Subject s = new Subject();
			
			// Color channels are stored on a 0 to 10 scale, so r="7" gives 0.7.
			float r = Float.parseFloat(element.getChild(i).getAttribute("r")) / 10;
			float g = Float.parseFloat(element.getChild(i).getAttribute("g")) / 10;
			float b = Float.parseFloat(element.getChild(i).getAttribute("b")) / 10;
			s.color = new Color(r, g, b, 1);
			
			s.name = element.getChild(i).getAttribute("name");
			s.avatar = element.getChild(i).getAttribute("avatar");
			// A repeated name replaces the earlier entry.
			subjectMap.put(s.name, s);			
		}
	}
}
