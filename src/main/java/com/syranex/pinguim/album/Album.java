/*
 * Builds a sticker album from XML files under data/stickers/. loadXml appends one AlbumPage per
 * top-level element, with one slot per sticker child and one Poster per distinct poster name on
 * that page. loadDescXml fills a name-to-text map for the current language and pushes the texts
 * into posters that are already loaded, so the two can be called in either order. Page navigation
 * wraps around at both ends, and reset clears the filled flag of each slot without dropping pages.
 */
package com.syranex.pinguim.album;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.XmlReader;
import com.syranex.pinguim.neg.services.LanguagesManager;

import java.io.IOException;

public class Album {

	public final Array<AlbumPage> pages = new Array<AlbumPage>();
	public int currentPage = 0;
	
	/**
	 * Maps a description name to its text in the current language; loadDescXml gives posters their
	 * text when it runs before loadXml, and again in a new language when it runs afterwards.
	 */
	private ArrayMap<String, String> descritpions = new ArrayMap<String, String>();
	
	/**
	 * Throws when pages is empty, because index 0 is then out of range.
	 */
	public AlbumPage getCurrentPage(){
		return pages.get(currentPage);
	}
	
	/**
	 * Moves currentPage up by one and wraps around: with 3 pages, index 2 becomes 3 and then 0.
	 */
	public AlbumPage getPreviousPage(){
		currentPage++;
		
		if(currentPage >= pages.size){
			currentPage = 0;
		}
		
		return pages.get(currentPage);
	}
	
	/**
	 * Moves currentPage down by one and wraps around: with 3 pages, index 0 becomes -1 and then 2.
	 */
	public AlbumPage getNextPage(){
		currentPage--;
		
		if(currentPage<0){
			currentPage = pages.size-1;
		}
		
		return pages.get(currentPage);
	}

	public void loadDescXml(String filename) {
		
		
		// Clearing first drops the texts of the previous language, so a name the new file lacks
		// maps to null.
		descritpions.clear();
		
		XmlReader xmlReader = new XmlReader();

		XmlReader.Element rootElement = null;
		try {
			rootElement = xmlReader.parse(Gdx.files
					.internal("data/stickers/" + filename));
			
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Each root child is one description, keyed by its name attribute, with one text child per
		// language. Every text child needs a language attribute, since getAttribute throws when it
		// is absent. Only texts in the current language are kept, and a later match for the same
		// name replaces an earlier one.
		for(int i=0;i<rootElement.getChildCount();i++){
			XmlReader.Element descriptionElement = rootElement.getChild(i);
			for(int j=0;j<descriptionElement.getChildCount();j++){
				XmlReader.Element textElement = descriptionElement.getChild(j);
				
				String language = textElement.getAttribute("language");
				
				if(language.equals(LanguagesManager.getInstance().getLanguage())){
					descritpions.put(descriptionElement.getAttribute("name"), textElement.getText());
				}
				
			}
		}
		
		// Posters already loaded take their text in the current language.
		for (AlbumPage page : pages) {
			for (StickerSlot slot : page.slots) {
				// Only stickers that carry a text key reach a poster; the lookup by poster name
				// finds the Poster that loadXml created on that page.
				if (!slot.sticker.text.isEmpty()) {
					page.getPoster(slot.sticker.poster).textName = descritpions.get(slot.sticker.text);
				}
			}
		}
	}
	
	public void loadXml(String filename) {
		XmlReader xmlReader = new XmlReader();

		XmlReader.Element rootElement = null;
		try {
			rootElement = xmlReader.parse(Gdx.files
					.internal("data/stickers/" + filename));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Numbers stickers across all pages in file order (0, 1, 2 ...), without restarting for
		// each page; a second loadXml call starts again at 0 while appending more pages.
		int indexSeq = 0;

		for (int i = 0; i < rootElement.getChildCount(); i++) {
			AlbumPage newPage = new AlbumPage();
			
			newPage.backgroundName = rootElement.getChild(i).getAttribute("background");

			for (int j = 0; j < rootElement.getChild(i).getChildCount(); j++) {
				XmlReader.Element stickerElement = rootElement.getChild(i).getChild(
						j);

				StickerSlot slot = new StickerSlot();

				slot.sticker = new Sticker(stickerElement.getAttribute("image"));
				slot.sticker.index = indexSeq++;
				
				// Any category value other than silver or gold becomes BRONZE.
				if("silver".equals(stickerElement.getAttribute("category"))){
					slot.sticker.category = StickerCategory.SILVER;
				}
				else if("gold".equals(stickerElement.getAttribute("category"))){
					slot.sticker.category = StickerCategory.GOLD;
				}
				else{
					slot.sticker.category = StickerCategory.BRONZE;
				}
				
				if (stickerElement.getAttributes().containsKey("poster")) {
					slot.sticker.poster = stickerElement.getAttribute("poster");

					// Several stickers may share one poster; only the first sticker naming it
					// creates the Poster, which gives one Poster per name per page.
					boolean posterExists = false;
					for (Poster poster : newPage.posters) {
						if (poster.imageName.equals(stickerElement
								.getAttribute("poster"))) {
							posterExists = true;
							break;
						}
					}

					if (!posterExists) {
						Poster p = new Poster();
						p.imageName = stickerElement.getAttribute("poster");
						
						// Only the sticker that creates the poster stores the text key; later
						// stickers with the same poster keep an empty text, so loadDescXml updates
						// each poster through that one sticker. textName stays null here if
						// loadDescXml has not loaded the key yet.
						if(stickerElement.getAttributes().containsKey("text")){
							// The key is kept so loadDescXml can give the text in another language.
							slot.sticker.text = stickerElement.getAttribute("text");
							
							p.textName = descritpions.get(stickerElement.getAttribute("text"));
			 			}
						
						
						newPage.posters.add(p);
					}
				}

				// x and y are required; parseFloat throws NumberFormatException on text that is
				// not a number.
				slot.x = Float.parseFloat(stickerElement.getAttribute("x"));
				slot.y = Float.parseFloat(stickerElement.getAttribute("y"));

				newPage.slots.add(slot);
			}

			pages.add(newPage);
		}

	}
	
	/**
	 * Keeps pages, posters and currentPage as they are; only each slot's filled flag is cleared.
	 */
	public void reset(){
		for(AlbumPage page : pages){
			for(StickerSlot slot : page.slots){
				slot.filled = false;
			}
		}
	}

}
