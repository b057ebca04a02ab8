package com.Mivinex.india_new_jan_2019.boardpaper;

import com.Mivinex.Sysavan.SampleBoardPapers.ServiceBoardPaper;

/**
 * A board, model or MCT paper opened from the paper lists of the new learning flow: the paper
 * practice screen of the sample board papers, under the name these lists use.
 */
public class Service_BoardPaper extends ServiceBoardPaper {
}
