package com.Mivinex.india_new_jan_2019.personalizedjourney;

public interface Modechange {
}
