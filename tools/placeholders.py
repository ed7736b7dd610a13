#!/usr/bin/env python3
# Writes the placeholder art: src/main/assets/img/<id>_<frame>.png (+ <id>.txt cell tables).
# Spec line: id size colour frames shape words. Size, colour and shape may differ per frame
#  (split by ';') and per cell (split by ','); words: frames split by '/', cells by ','.
#  size WxH (+B: a transparent band B px below; +T+B: T above, B below); colour key (lower case: odd frames darker = pressed, upper case: each frame another
#  hue); shape: r rect, o oval, c ring, # frame (border, inside transparent), < > v ^ arrows,
#  t text only (transparent); word _ = none, N = digit font cells 0-9 $ + - . LV; a word led by ~
#  is small at the top, led by @ in the top-left corner; :key at its end gives its colour.
import os, struct, zlib, colorsys, math
OUT = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'assets', 'img')
COL = dict(b=0x2f6fd8, g=0x2e9e44, r=0xc83232, y=0xe6b422, o=0xf08020, p=0xe07aa0, w=0xf4f4f4,
           k=0x22242e, n=0x1e2a55, m=0x8b5a2b, s=0x80848c, f=0x106a3a, c=0x30b0d0, v=0x7040a0,
           l=0xfff0a0, e=0x5a1a1a, d=0x1a3f80)
GL = dict(zip('0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ+-.,$/?!<>^', ('75557 26227 71747 71717 55711 '
  '74717 74757 71222 75757 75717 25755 65656 34443 65556 74647 74644 34553 55755 72227 11152 55655 '
  '44447 57555 57775 25552 65644 25563 65655 34216 72222 55557 55552 55775 55255 55222 71247 02720 '
  '00700 00002 00024 36236 11244 71202 22202 12421 42124 25500').split()))
SPEC = '''
8 140x40 k 1 r _
10 20x28 r 1 t N
13 50x50 n 1 r LV
20 600x160 y 1 r STAGE CLEAR
21 30x150 g 1 r _
27 140x40 k 1 r _
29 720x600 v 1 r BONUS
30 150x150 m 3 r ?/_/OPEN
31 60x60 y 1 o BONUS
32 80x80 y 1 o BONUS
33 100x100 B 11 o SLOT/PACHI/POKER/BJ/BACC/3CARD/HOLDEM/CARIB/CRAPS/ROUL/SICBO
37 44x160 k 1 r _
38 200x60 k 1 r BET UP
39 30x30 O 5 o _
410 400x100 y 1 r YOU WIN
411 400x100 s 1 r YOU LOSE
412 400x100 c 1 r DRAW
415 36x50 b 1 t N
416 36x50 r 1 t N
421 70x60 k 1 r _
427 20x28 w 1 t N
428 84x116 k 1 r _
429 220x50 k 1 r _
430 40x40 y 1 o _
431 500x120 e 1 r _
433 56x56 R 8 o _
439 44x44 R 8 o _
440 30x30 R 8 o _
441 200x130 g 2 r ~CASH
442 300x100 k 2 r RESULT
445 100x50+40+40 b 2 r DEAL
446 100x40+50+50 c 2 r REBET
451 720x780 F 1 r @BACCARAT
452 280x90 k 1 r _
453 240x120;240x120;160x120 r;b;g 3 r BANKER/PLAYER/TIE
454 220x160 r;b 2 r BANKER/PLAYER
455 720x840 e 1 r SICBO
456 100x40+50+50 b 2 r SPIN
457 44x44 w 6 r 1/2/3/4/5/6
458 118x73;49x133;53x113;95x153;49x153;79x53;82x153 l 7 r _
459 220x60 s 1 o _
460 200x220 m 1 o CUP
484 100x40+50+50 r 2 r CLEAR
487 20x28 y 1 t G,.,B,T,Q
1001 44x44 r 1 o X
1002 200x80 y 2 r OK
1003 120x60 g 1 r OK
1004 60x60 r 1 o BACK
1006 100x100 y 1 o OK
1007 54x54 b 1 o MENU
1008 54x54 b 1 o RULE
1009 60x60 g 1 o BUY
1014 80x80 r 1 o BACK
1015 280x80;280x80;100x80;280x80 b;d;b;r 5 r _
1016 100x100 p 2 o _
1017 190x90 o 2 r REWARD
1200 80x80 Y 7 o GALLERY/WORKS/MAIL/OPTION/HELP/FREE/GIFT
1202 100x60 g 1 r DONE
1204 20x17 Y 4 o _
1205 60x60 b 1 o ?
1206 60x60 p 1 v TAP
1207 640x1150,170x80 m,b 1 r _,BUY
1401 200x50 w 1 t HELP
1404 240x50 w 1 t PAYOUT
1408 680x1200 W 12 r ~PAGE 1/~PAGE 2/~PAGE 3/~PAGE 4/~PAGE 5/~PAGE 6/~PAGE 7/~PAGE 8/~PAGE 9/~PAGE 10/~PAGE 11/~PAGE 12
1603 80x80 L 3 r _
3600 170x120 W 12 r JAN/FEB/MAR/APR/MAY/JUN/JUL/AUG/SEP/OCT/NOV/DEC
3601 34x34 r 1 c _
3602 130x220 w 1 r _
3603 30x24 w 1 t S,M,T,W,T,F,S
3604 28x40 r 1 t N
3605 100x30 k 1 t JAN,FEB,MAR,APR,MAY,JUN,JUL,AUG,SEP,OCT,NOV,DEC
3606 80x28 k 1 t SUN,MON,TUE,WED,THU,FRI,SAT
3607 14x20 K 4 t 0,1,2,3,4,5,6,7,8,9
4006 80x112 w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,w,d 1 r @2S:k,@3S:k,@4S:k,@5S:k,@6S:k,@7S:k,@8S:k,@9S:k,@10S:k,@JS:k,@QS:k,@KS:k,@AS:k,@2H:r,@3H:r,@4H:r,@5H:r,@6H:r,@7H:r,@8H:r,@9H:r,@10H:r,@JH:r,@QH:r,@KH:r,@AH:r,@2D:r,@3D:r,@4D:r,@5D:r,@6D:r,@7D:r,@8D:r,@9D:r,@10D:r,@JD:r,@QD:r,@KD:r,@AD:r,@2C:k,@3C:k,@4C:k,@5C:k,@6C:k,@7C:k,@8C:k,@9C:k,@10C:k,@JC:k,@QC:k,@KC:k,@AC:k,_
4200 24x32 y 1 t N
4201 12x16 w 1 t N
4202 20x28 w 1 t N
4205 40x56 y 1 t N
4206 40x56 c 1 t N
4208 18x26 l 1 t N
4209 12x18 w 1 t N
4210 20x28 y 1 t N
4213 16x22 w 1 t N
4214 18x24 w 1 t N
4215 28x40 y 1 t N
4216 22x30 y 1 t N
4217 28x40 l 1 t N
4218 28x40 w 1 t N
4400 200x50 w 1 t NOTICE,YES,NO,>,<,^,V,MESSAGE,SHOP,BUY
4401 120x120 m 1 # _
4404 140x70 b 1 o _
4406 30x30 w 1 v _
4407 180x202 k 1 r _
4408 80x65 m 1 r _
4409 80x65 m 2 r _
4410 16x16 W 4 o _
4411 720x60 k 1 r _
4412 24x28 y 1 t G,.,B,T,Q
4415 50x50 s;g 2 r _/V
4416 60x60 y 1 o _
4417 500x70 y 1 r _
4418 40x60 y 1 < _
4419 400x10 L 4 r _
4421 200x60 k 1 r _
4422 160x740 r 1 r _
4423 20x28 y 1 t C,.,B,T,Q
4424 14x18 w 1 t C,.,B,T,Q
4425 20x28 r 1 t G,.,B,T,Q
4426 80x80 s 1 o ?
4428 24x32 y 1 t G,.,B,T,Q
4429 300x50 y 1 r _
4431 40x40 y 1 v _
4600 60x90 y 1 <,> _
4601 140x70,140x70,140x70,140x70,200x80,140x70 g,r,s,s,b,k 1 r ON,OFF,ON,OFF,_,_
4602 36x36 r 1 o _
4603 180x180 N 3 r _
4604 100x100 l 1 o _
4605 600x150 k 1 r _
4606 460x640,80x80,80x80,80x80,80x80 n,c,c,c,r 1 r,o,o,o,t _,BGM,SND,VIB,X
4608 682x252 w 1 r _
4609 500x80 M 4 r _
4610 600x86 M 2 r _
4611 660x374 M 3 r _
4612 300x30 k;g 2 r _
4615 600x400 s 1 r _
4616 240x60 w 1 t OK,YES,NEXT,OK,CANCEL,RESUME,EXIT,CLOSE
4617 80x48 n 1 r _
4618 40x40 y;s 2 o _
4619 60x60 Y 24 o _
4620 16x1282 w 1 r _
5400 400x200 b 1 r LOGO
5401 200x80 r 1 r 19+
5600 12x120 s 1 r _
10001 560x200;400x60;72x128 y;w;V 3 r;t;r CASINO/TOUCH/_
10002 72x128 V 1 r _
10200 60x60 r 1 o X
10402 260x70 o 1 r COMBO
10403 320x80 c 1 r LEVEL UP
10600 300x80 s 1 r LOSE
10601 300x300 l 1 o _
10602 300x300 l 1 o _
10603 120x600 l 1 r _
10604 480x130 y 1 r BIG WIN
10605 520x140 o 1 r MEGA WIN
10606 560x110 g 1 r MISSION CLEAR
10800 200x200 g 1 c _
10801 120x120 y 1 c _
10802 120x120 r 1 c _
10803 160x160 o 1 o _
10804 160x160 r 1 o _
10805 100x100 l 1 o _
# slots15: ids 6000-6099
6000 720x780 n 1 r _
6001 110x110 R 8 o CHERRY/LEMON/GRAPE/MELON/BELL/BAR/7/STAR
6002 28x28 R 8 o C/L/G/M/B/R/7/S
6003 100x90 o 2 r LINE
6004 100x90 v 4 r AUTO/AUTO/STOP/STOP
#
# slots9: ids 6100-6199
6100 110x110 O 9 o CHERRY/LEMON/ORANGE/PLUM/BELL/MELON/BAR/SEVEN/STAR
6101 40x40 O 9 o CH/LE/OR/PL/BE/ME/BAR/7/ST
6102 720x770 e 1 r _
6103 44x44 G 5 r 1/2/3/4/5
6104 90x90 o 2 r LINE
6105 100x90 v 4 r AUTO/AUTO/STOP/STOP
6106 124x120 y 1 c _
#
# vpoker: ids 6200-6299
6200 720x780 f 1 r _
6201 100x90+40 o 2 r DRAW
6202 90x34 y 1 r HELD
6203 640x232 k 1 r _
#
# blackjack: ids 6300-6399
6300 720x780 f 1 r _
6301 200x40 W 2 t DEALER/PLAYER
6302 180x120 y 1 c BET
6303 100x90 g 2 r HIT
6304 100x90 o 2 r STAND
6305 220x50 Y 2 r BLACKJACK/BUST
#
# poker3: ids 6400-6499
6400 720x840 f 1 r _
6401 130x130 y;o 2 o ANTE/PLAY
6402 100x90+40 g 2 r PLAY
6403 100x90+40 r 2 r FOLD
6404 150x44 n 2 r DEALER/PLAYER
#
# holdem: ids 6500-6599
6500 720x870 f 1 r _
6501 160x80 r,c,c,g,y 2 r FOLD,CHECK,CALL,RAISE,ALL IN
6502 86x118 k 1 r _
#
# caribbean: ids 6600-6699
6600 720x850 F 1 r _
6601 100x90 o 2 r CALL
6602 100x90 s 2 r FOLD
6603 180x110 y;o 2 r ANTE/CALL
#
# craps: ids 6700-6799
6700 720x840 f 1 r _
6701 100x90 b 2 r ROLL
6702 640x110;640x90;640x130 g;s;y 3 r PASS LINE/DONT PASS/FIELD
6703 100x100 k;w 7 o OFF/ON 4/ON 5/ON 6/ON 8/ON 9/ON 10
#
# roulette: ids 6800-6899
6802 64x64 g;r;k 3 o _
6803 20x20 w 1 o _
#
# menus: ids 6900-6999
#
'''
# day pictures: id = 2000 + month/2*200 + (odd month: days of the month before) + day
DAYS = [31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31]

def rgb(c, f, hue):
	r, g, b = (c >> 16 & 255) / 255, (c >> 8 & 255) / 255, (c & 255) / 255
	h, s, v = colorsys.rgb_to_hsv(r, g, b)
	if hue: h = (h + f * 0.09) % 1
	else:
		h = (h + f // 2 * 0.12) % 1
		v *= 0.6 if f % 2 else 1
	return tuple(int(x * 255) for x in colorsys.hsv_to_rgb(h, s, v)) + (255,)

def png(path, w, h, px):
	raw = b''.join(b'\0' + bytes(px[y * w * 4:(y + 1) * w * 4]) for y in range(h))
	ch = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
	open(path, 'wb').write(b'\x89PNG\r\n\x1a\n' + ch(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
		+ ch(b'IDAT', zlib.compress(raw, 9)) + ch(b'IEND', b''))

def inside(sh, x, y, w, h):
	u, v = (x + .5) / w, (y + .5) / h
	d = (u - .5) ** 2 + (v - .5) ** 2
	fr = .06 <= u <= .89 and .05 <= v <= .95 and not (.13 < u < .82 and .12 < v < .88)
	return {'r': 1, 'o': d <= .25, 'c': .12 <= d <= .25, '#': fr, 't': 0, '<': abs(v - .5) <= u / 2,
		'>': abs(v - .5) <= (1 - u) / 2, 'v': abs(u - .5) <= (1 - v) / 2, '^': abs(u - .5) <= v / 2}[sh]

def text(px, W, x0, y0, w, h, s, col, left=0):
	s = s.upper()
	n = len(s) * 4 - 1
	k = max(1, min(int(w * .85) // n, int(h * .7) // 5))
	tx, ty = x0 + (0 if left else (w - n * k) // 2), y0 + (h - 5 * k) // 2
	dark = sum(col[:3]) < 300
	for pas, c in ((0, (0, 0, 0, 255) if not dark else (255, 255, 255, 255)), (1, col)):
		o = 0 if pas else max(1, k // 3)
		for i, ch in enumerate(s):
			rows = GL.get(ch, '00000')
			for r in range(5):
				for b in range(3):
					if int(rows[r]) >> (2 - b) & 1:
						for yy in range(ty + r * k - o, ty + r * k + k + o):
							for xx in range(tx + (i * 4 + b) * k - o, tx + (i * 4 + b) * k + k + o):
								if x0 <= xx < x0 + w and y0 <= yy < y0 + h: px[(yy * W + xx) * 4:(yy * W + xx) * 4 + 4] = c

def pick(field, f):
	l = field.split(';')
	return l[min(f, len(l) - 1)].split(',')

def make(id, size, cols0, nf, shape, words, hue=0):
	table = []
	for f in range(nf):
		cw = pick(words.replace('/', ';'), f)
		cw = '0,1,2,3,4,5,6,7,8,9,$,+,-,.,LV'.split(',') if cw == ['N'] else cw
		sizes = []
		for s in pick(size, f):
			s, _, n = s.partition('*')
			s, *band = s.split('+')
			w, h = map(int, s.split('x'))
			t, b = ([0, 0] + list(map(int, band)))[-2:]
			sizes += [(w, t + h + b, t, b)] * int(n or 1)
		cols, shapes = pick(cols0, f), pick(shape, f)
		if len(sizes) == 1: sizes *= max(len(cw), len(cols), len(shapes))
		W, H = sum(s[0] for s in sizes), max(s[1] for s in sizes)
		px = bytearray(W * H * 4)
		x0 = 0
		for i, (w, h, t, b) in enumerate(sizes):
			key = cols[min(i, len(cols) - 1)]
			col = rgb(COL[key.lower()], hue + (0 if ';' in cols0 else f), key.isupper())
			sh = shapes[min(i, len(shapes) - 1)]
			for y in range(t, h - b):
				for x in range(w):
					if inside(sh, x, y - t, w, h - t - b): px[(y * W + x0 + x) * 4:(y * W + x0 + x) * 4 + 4] = bytes(col)
			word, _, key = cw[min(i, len(cw) - 1)].partition(':')
			if word != '_':
				tc = col if sh == 't' else ((0, 0, 0, 255) if sum(col[:3]) > 450 else (255, 255, 255, 255))
				tc = rgb(COL[key], 0, 0) if key else tc
				if word[0] == '~': text(px, W, x0, t, w, min(36, h - t - b), word[1:], tc)
				elif word[0] == '@': text(px, W, x0 + 4, t + 4, min(160, int(w * .7)), min(36, int((h - t - b) * .3)), word[1:], tc, 1)
				else: text(px, W, x0, t, w, h - t - b, word, tc)
			if len(sizes) > 1 and len(set(sizes)) > 1: table.append('%d %d 0 %d %d' % (f, x0, w, h))
			x0 += w
		if len(sizes) > 1 and len(set(sizes)) == 1: table.append('%d %d' % (f, len(sizes)))
		png(os.path.join(OUT, '%d_%d.png' % (id, f)), W, H, px)
	if table: open(os.path.join(OUT, '%d.txt' % id), 'w').write('\n'.join(table) + '\n')
	return px, W, H

# Shop board (1207): SkillBox draws a BUY button for each row, 150 px apart from y 150; the board
# gives each row its package (SkillBox.CASH_CHIP_CNT, CASH_CHIP_MONEY) on the left.
def shop_board(px, W, H):
	for i, (n, m) in enumerate(zip((200000000, 60000000, 16000000, 2000000, 800000, 200000), ('99.99', '49.99', '29.99', '9.99', '5.99', '1.99'))):
		y = 150 + 150 * i
		text(px, W, 30, y + 20, 350, 60, '{:,} CHIPS'.format(n), (255, 255, 255, 255), 1)
		text(px, W, 30, y + 75, 350, 55, '$' + m, (255, 230, 120, 255), 1)
	png(os.path.join(OUT, '1207_0.png'), W, H, px)

# Sic Bo's board (455): its bet spots as Game_Sicbo.SetBetSicbo lays them out, centres relative to
# the board's bottom centre, each outlined and labelled so that a player sees where to bet.
def sicbo_board():
	S = [(-289 + 115 * i, -200, 118, 73, str(i + 1)) for i in range(6)]
	S += [(-324 + 46 * k, -300, 49, 133, '%d%d' % p) for k, p in enumerate((a, b) for a in range(1, 6) for b in range(a + 1, 7))]
	S += [(-326 + 50 * i, -420, 53, 113, str(4 + i)) for i in range(14)]
	S += [(-301, -550, 95, 153, 'SMALL'), (299, -550, 95, 153, 'BIG'), (-1, -550, 82, 153, 'ANY')]
	S += [(x + 46 * i, -550, 49, 153, str(d0 + i) * 2) for x, d0 in ((-232, 1), (138, 4)) for i in range(3)]
	S += [(x, -600 + 50 * i, 79, 53, str(d0 + i) * 3) for x, d0 in ((-79, 1), (77, 4)) for i in range(3)]
	W, H = 720, 840
	px = bytearray(bytes(rgb(COL['e'], 0, 0)) * W * H)
	for cx, cy, w, h, word in S:
		x0, y0 = 360 + cx - w // 2, H + cy - h // 2
		for y in range(y0, y0 + h):
			for x in range(x0, x0 + w):
				if min(x - x0, y - y0, x0 + w - 1 - x, y0 + h - 1 - y) < 2: px[(y * W + x) * 4:(y * W + x) * 4 + 4] = bytes((240, 200, 80, 255))
		text(px, W, x0 + 3, y0 + 3, w - 6, h - 6, word, (255, 255, 255, 255))
	png(os.path.join(OUT, '455_0.png'), W, H, px)

# Roulette's board (6800) and wheel (6801), as Game_Roulette.SetBetRoulette and WHEEL lay them out.
def roulette_board():
	RED = lambda n: n > 0 and ((n <= 10 or 19 <= n <= 28) == (n % 2 == 1))
	cell = lambda n: (200, 30, 30) if RED(n) else (20, 20, 20) if n else (20, 130, 50)
	S = [(-325, -324, 50, 192, '0', cell(0))]
	S += [(-275 + 50 * ((n - 1) // 3), -260 - 64 * ((n - 1) % 3), 50, 64, str(n), cell(n)) for n in range(1, 37)]
	S += [(325, -260 - 64 * i, 50, 64, 'COL%d' % (i + 1), None) for i in range(3)]
	S += [(-200 + 200 * i, -196, 200, 64, w, None) for i, w in enumerate(('1-12', '13-24', '25-36'))]
	S += [(-250 + 100 * i, -132, 100, 64, w, cell(1) if w == 'RED' else cell(2) if w == 'BLACK' else None)
		for i, w in enumerate(('1-18', 'EVEN', 'RED', 'BLACK', 'ODD', '19-36'))]
	W, H = 720, 840
	px = bytearray(bytes(rgb(COL['f'], 0, 0)) * W * H)
	for cx, cy, w, h, word, c in S:
		x0, y0 = 360 + cx - w // 2, H + cy - h // 2
		for y in range(y0, y0 + h):
			for x in range(x0, x0 + w):
				edge = min(x - x0, y - y0, x0 + w - 1 - x, y0 + h - 1 - y) < 2
				if edge or c: px[(y * W + x) * 4:(y * W + x) * 4 + 4] = bytes((240, 200, 80, 255) if edge else c + (255,))
		text(px, W, x0 + 3, y0 + 3, w - 6, h - 6, word, (255, 255, 255, 255))
	png(os.path.join(OUT, '6800_0.png'), W, H, px)
	WH = [0, 32, 15, 19, 4, 21, 2, 25, 17, 34, 6, 27, 13, 36, 11, 30, 8, 23, 10, 5, 24, 16, 33, 1, 20, 14, 31, 9, 22, 18, 29, 7, 28, 12, 35, 3, 26]
	D = 200
	px = bytearray(D * D * 4)
	for y in range(D):
		for x in range(D):
			dx, dy = x + .5 - 100, y + .5 - 100
			d, a = math.hypot(dx, dy), math.degrees(math.atan2(dx, -dy)) % 360
			p = int(a * 37 / 360 + .5) % 37
			c = (110, 70, 40) if d < 62 else tuple(v // 2 for v in cell(WH[p])) if d < 82 else cell(WH[p]) if d < 100 else None
			if c: px[(y * D + x) * 4:(y * D + x) * 4 + 4] = bytes(c + (255,))
	for p, n in enumerate(WH):
		a = math.radians(p * 360 / 37)
		text(px, D, int(100 + 91 * math.sin(a)) - 7, int(100 - 91 * math.cos(a)) - 5, 14, 10, str(n), (255, 255, 255, 255))
	png(os.path.join(OUT, '6801_0.png'), D, D, px)

def main():
	os.makedirs(OUT, exist_ok=True)
	for line in SPEC.strip().split('\n'):
		if line.startswith('#'): continue
		p = line.split(' ', 5)
		made = make(int(p[0]), p[1], p[2], int(p[3]), p[4], p[5])
		if p[0] == '1207': shop_board(*made)
	for m in range(13):
		for d in range(31):
			id = 2000 + m // 2 * 200 + (DAYS[m - 1] if m % 2 else 0) + d
			make(id, '36x64', 'P', 1, 'r', str(id), m)
	sicbo_board()
	roulette_board()

main()
