package com.Mivinex.india_new_jan_2019.lpt_services;

public class Seek_PostResponse {
}
