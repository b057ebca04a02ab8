/*
 * Holds the top-level list of BoardDetailsItem entries, exposed through its getter only.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.util.List;

public class BoardDetailsResponse{

	private List<BoardDetailsItem> boardDetails;


	public List<BoardDetailsItem> getBoardDetails(){
		return boardDetails;
	}

}
